/*
 * Maps UserInfo entities to and from the USER_INFO SQLite table for greenDAO. createTable and
 * dropTable manage the schema, bindValues writes an entity into a statement, and readKey and
 * readEntity read it back from a cursor row. Four things must agree: the column order in the
 * CREATE TABLE text, the Properties ordinals, the bind indices (ordinal + 1) and the cursor
 * offsets (offset + ordinal). The key is the nullable _id column. When an entity is inserted
 * without an id, SQLite assigns a rowid, and updateKeyAfterInsert writes it back onto the entity.
 */
package com.cysarex.lib_db.data;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "USER_INFO".
*/
public class UserInfoDao extends AbstractDao<UserInfo, Long> {

    /**
     * Same table name that createTable and dropTable put in quotes in their SQL.
     */
    public static final String TABLENAME = "USER_INFO";

    /**
     * Properties of entity UserInfo.
     */
    public static class Properties {
        /**
         * The first argument is the column position, from 0 to 10, and the last is the column
         * name. Id is the primary key and maps to "_id". If you change an ordinal here, you must
         * also change its bind index and cursor offset below.
         */
        public final static Property Id = new Property(0, Long.class, "Id", true, "_id");
        public final static Property Token = new Property(1, String.class, "token", false, "TOKEN");
        /**
         * Primitive int, boolean and float properties correspond to NOT NULL columns, so they are
         * always bound and read without a null check.
         */
        public final static Property MemberId = new Property(2, int.class, "memberId", false, "MEMBER_ID");
        public final static Property NickName = new Property(3, String.class, "nickName", false, "NICK_NAME");
        public final static Property Head = new Property(4, String.class, "head", false, "HEAD");
        public final static Property IsRegister = new Property(5, boolean.class, "isRegister", false, "IS_REGISTER");
        public final static Property Mobile = new Property(6, String.class, "mobile", false, "MOBILE");
        public final static Property InviteCode = new Property(7, String.class, "inviteCode", false, "INVITE_CODE");
        public final static Property AuthCost = new Property(8, float.class, "authCost", false, "AUTH_COST");
        public final static Property AgencyApplyState = new Property(9, int.class, "agencyApplyState", false, "AGENCY_APPLY_STATE");
        public final static Property PushAliasEnable = new Property(10, int.class, "pushAliasEnable", false, "PUSH_ALIAS_ENABLE");
    }


    public UserInfoDao(DaoConfig config) {
        super(config);
    }
    
    public UserInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists the statement does nothing when the table already exists instead of
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY without NOT NULL, so a row inserted with a NULL id gets a
        // rowid from SQLite. Columns backed by String fields are nullable TEXT.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: Id
                "\"TOKEN\" TEXT," + // 1: token
                "\"MEMBER_ID\" INTEGER NOT NULL ," + // 2: memberId
                "\"NICK_NAME\" TEXT," + // 3: nickName
                "\"HEAD\" TEXT," + // 4: head
                "\"IS_REGISTER\" INTEGER NOT NULL ," + // 5: isRegister
                "\"MOBILE\" TEXT," + // 6: mobile
                "\"INVITE_CODE\" TEXT," + // 7: inviteCode
                "\"AUTH_COST\" REAL NOT NULL ," + // 8: authCost
                "\"AGENCY_APPLY_STATE\" INTEGER NOT NULL ," + // 9: agencyApplyState
                "\"PUSH_ALIAS_ENABLE\" INTEGER NOT NULL );"); // 10: pushAliasEnable
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists, dropping a missing table does not throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_INFO\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(DatabaseStatement stmt, UserInfo entity) {
        // Null fields are skipped instead of bound, so clearing first keeps a reused statement
        // from carrying the previous entity's value in that slot. Indices are 1-based, so column
        // ordinal 0 binds at 1.
        stmt.clearBindings();
 
        Long Id = entity.getId();
        // A null id leaves parameter 1 as NULL, and on insert SQLite then picks a new rowid.
        if (Id != null) {
            stmt.bindLong(1, Id);
        }
 
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(2, token);
        }
        stmt.bindLong(3, entity.getMemberId());
 
        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(4, nickName);
        }
 
        String head = entity.getHead();
        if (head != null) {
            stmt.bindString(5, head);
        }
        // A boolean is stored as 1 or 0 in an INTEGER column; readEntity treats any non-zero value
        // as true.
        stmt.bindLong(6, entity.getIsRegister() ? 1L: 0L);
 
        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(7, mobile);
        }
 
        String inviteCode = entity.getInviteCode();
        if (inviteCode != null) {
            stmt.bindString(8, inviteCode);
        }
        // The float is widened to double for the REAL column.
        stmt.bindDouble(9, entity.getAuthCost());
        stmt.bindLong(10, entity.getAgencyApplyState());
        stmt.bindLong(11, entity.getPushAliasEnable());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, UserInfo entity) {
        // Same bindings as the DatabaseStatement overload, but for Android's SQLiteStatement; the
        // two must be edited together.
        stmt.clearBindings();
 
        Long Id = entity.getId();
        if (Id != null) {
            stmt.bindLong(1, Id);
        }
 
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(2, token);
        }
        stmt.bindLong(3, entity.getMemberId());
 
        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(4, nickName);
        }
 
        String head = entity.getHead();
        if (head != null) {
            stmt.bindString(5, head);
        }
        stmt.bindLong(6, entity.getIsRegister() ? 1L: 0L);
 
        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(7, mobile);
        }
 
        String inviteCode = entity.getInviteCode();
        if (inviteCode != null) {
            stmt.bindString(8, inviteCode);
        }
        stmt.bindDouble(9, entity.getAuthCost());
        stmt.bindLong(10, entity.getAgencyApplyState());
        stmt.bindLong(11, entity.getPushAliasEnable());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns start, so the key is at offset +
        // 0, and a NULL there returns null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public UserInfo readEntity(Cursor cursor, int offset) {
        // The arguments follow the UserInfo constructor order and the column ordinals. With offset
        // 3, for example, memberId is read from column 5 and isRegister from column 8.
        UserInfo entity = new UserInfo(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // Id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // token
            cursor.getInt(offset + 2), // memberId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // nickName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // head
            cursor.getShort(offset + 5) != 0, // isRegister
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // mobile
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // inviteCode
            cursor.getFloat(offset + 8), // authCost
            cursor.getInt(offset + 9), // agencyApplyState
            cursor.getInt(offset + 10) // pushAliasEnable
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, UserInfo entity, int offset) {
        // Fills an existing entity using the same offsets as the constructor variant above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setToken(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMemberId(cursor.getInt(offset + 2));
        entity.setNickName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setHead(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIsRegister(cursor.getShort(offset + 5) != 0);
        entity.setMobile(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setInviteCode(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setAuthCost(cursor.getFloat(offset + 8));
        entity.setAgencyApplyState(cursor.getInt(offset + 9));
        entity.setPushAliasEnable(cursor.getInt(offset + 10));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(UserInfo entity, long rowId) {
        // Stores the insert's rowId as the entity's Id, so later updates and deletes address that
        // row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(UserInfo entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(UserInfo entity) {
        // True once the entity carries an id, whether it was set by hand or by
        // updateKeyAfterInsert.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        // Returning true lets greenDAO run update operations on this entity type.
        return true;
    }
    
}

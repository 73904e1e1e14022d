package com.cysarex.dorvotro_module_mine.info

import android.os.Parcel
import android.os.Parcelable

/**
 * One system permission as the permission screens show it: the Manifest permission
 * (permissionType), its name, title and what it is for, and whether it is granted (state). It goes
 * to PermissionControlActivity as the "content" extra.
 */
class SystemPermissionInfo(
    var state: Boolean?,
    var permissionType: String?,
    var permissionName: String?,
    var title: String?,
    var info: String?
) : Parcelable {

    /**
     * Fields are written in constructor order, and createFromParcel reads them back in that same
     * order, so both must change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeValue keeps a null state apart from false, and readValue in createFromParcel gives
        // the null back.
        dest.writeValue(state)
        dest.writeString(permissionType)
        dest.writeString(permissionName)
        dest.writeString(title)
        dest.writeString(info)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SystemPermissionInfo> {
        override fun createFromParcel(source: Parcel): SystemPermissionInfo = SystemPermissionInfo(
            source.readValue(Boolean::class.java.classLoader) as Boolean?,
            source.readString(), source.readString(), source.readString(), source.readString()
        )

        override fun newArray(size: Int): Array<SystemPermissionInfo?> = arrayOfNulls(size)
    }
}

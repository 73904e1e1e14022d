/*
 * An EditText that shows a clear icon in its right compound-drawable slot only while it has focus
 * and holds text, and empties the field when a tap lands on that icon. All constructors funnel
 * into initClearIcon, which picks the icon, hides it and registers the view as its own focus
 * listener and text watcher. onFocusChange and onTextChanged then share the hasFocus flag to
 * decide visibility through setClearIconVisible. setIcons can also pin a replacement drawable in
 * the left slot. A static helper builds a horizontal shake animation.
 */
package com.cysarex.lib_widget.edit;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.cysarex.lib_widget.R;

import java.lang.reflect.Field;

public class ClearEditText extends AppCompatEditText implements View.OnFocusChangeListener, TextWatcher {

    public Drawable clearIcon; // 删除图标
    public Drawable alternateIcon; // 替代图标
    public boolean useAlternateIcon = false; // 是否使用替代图标
    public Context context; // 上下文
    /**
     * Holds the latest focus callback value so onTextChanged can skip icon updates while the field
     * is unfocused.
     */
    public boolean hasFocus; // 是否有焦点

    public int deleteIconRes; //清除图标

    public ClearEditText(Context context) {
        this(context, null);
        this.context = context;
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle); // 默认 EditText 的默认样式
        this.context = context;
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initClearIcon(); // 初始化清除图标
    }

    private void setCursorDrawable() {
        try {
            // Writes TextView's private cursor resource field by reflection; if the field is
            // absent or inaccessible the exception is only printed and the default cursor stays.
            Field mCursorDrawableRes = TextView.class.getDeclaredField("mCursorDrawableRes");
            mCursorDrawableRes.setAccessible(true);
            mCursorDrawableRes.set(this, R.drawable.res_shape_edit_cursor_bg);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化清除图标
     */
    private void initClearIcon() {
        // Index 2 is the right drawable, so an icon declared on the right in the layout XML takes
        // priority over the bundled default.
        clearIcon = getCompoundDrawables()[2]; // 获取默认的清除图标
        if (clearIcon == null) {
            if (deleteIconRes == 0) {
                deleteIconRes = R.mipmap.widget_ic_input_delete;
            }
            clearIcon = ContextCompat.getDrawable(context, deleteIconRes); // 获取默认的清除图标
        }
        // Bounds are needed because setCompoundDrawables draws each drawable only within the
        // bounds already set on it.
        if (clearIcon != null) {
            // 设置清除图标的边界，确保可见性
            clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
        }

        // 默认情况下隐藏清除图标
        setClearIconVisible(false);
        // 设置焦点变化监听器
        setOnFocusChangeListener(this);
        // 添加文本变化监听器
        addTextChangedListener(this);
        // The focus listener registered above is this view itself, so a later outside call to
        // setOnFocusChangeListener would replace it and stop focus-driven icon toggling.
        setCursorDrawable();
    }

    /**
     * 动态设置清除图标（如果需要切换图标）
     *
     * @param alternate 替代图标的资源id
     * @param clear     清除图标的资源id
     */
    public void setIcons(int alternate, int clear) {
        // Because useAlternateIcon becomes true below, every later setClearIconVisible call puts
        // this drawable in the left slot.
        alternateIcon = ContextCompat.getDrawable(context, alternate); // 获取替代图标
        alternateIcon.setBounds(0, 0, alternateIcon.getIntrinsicWidth(), alternateIcon.getIntrinsicHeight()); // 设置边界

        clearIcon = ContextCompat.getDrawable(context, clear); // 获取清除图标
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight()); // 设置边界

        useAlternateIcon = true; // 使用替代图标
        setClearIconVisible(false); // 初始时隐藏清除图标
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        this.hasFocus = hasFocus;
        // On gaining focus the icon appears only if text already exists; on losing focus it is
        // always hidden.
        if (hasFocus) {
            // 如果获得焦点，并且文本不为空，则显示清除图标
            setClearIconVisible(getText().length() > 0);
        } else {
            // 如果失去焦点，隐藏清除图标
            setClearIconVisible(false);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // 文本变化前的处理（未使用）
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // 文本变化时检查焦点，并更新清除图标的显示状态
        if (hasFocus) {
            // Typing the first character shows the icon and deleting the last one hides it, but
            // only while focused.
            setClearIconVisible(s.length() > 0);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // 文本变化后的处理（未使用）
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // A tap is checked only while a right drawable is shown, so taps while the icon is
            // hidden never clear text.
            if (getCompoundDrawables()[2] != null) {
                // 判断点击是否在清除图标范围内
                boolean touchable = event.getX() > (getWidth() - getTotalPaddingRight()) &&
                        (event.getX() < ((getWidth() - getPaddingRight())));

                // Hit zone is the right drawable plus its drawable padding: width 300,
                // paddingRight 20, icon 40, drawablePadding 8 gives total 68, so x must lie
                // between 232 and 280.
                if (touchable) {
                    // 清空文本内容
                    this.setText("");
                }
            }
        }
        // The superclass still handles the event, so cursor and focus behave normally even on the
        // tap that cleared the text.
        return super.onTouchEvent(event);
    }

    /**
     * 根据输入框的焦点和内容长度决定是否显示清除图标点击清除图标时，直接清空文本内容。
     *
     * @param visible 是否显示图标
     */
    public void setClearIconVisible(boolean visible) {
        // Top and bottom are kept from the current drawables, and the left slot is kept too unless
        // an alternate icon was set.
        Drawable right = visible ? clearIcon : null; // 如果 visible 为 true，显示清除图标，否则为 null
        // 设置最终的 Drawable 数组，包括上下左右四个方向 getCompoundDrawables()[2]这个表示右边
        setCompoundDrawables(useAlternateIcon ? alternateIcon : getCompoundDrawables()[0],
                getCompoundDrawables()[1],
                right,
                getCompoundDrawables()[3]);
    }

    public void setDeleteIcon(int deleteIcon) {
        // Replaces only the clear icon and hides it; it appears again on the next focus or text
        // change.
        clearIcon = ContextCompat.getDrawable(context, deleteIcon);
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight()); // 设置边界
        setClearIconVisible(false); // 初始时隐藏清除图标
    }

    /**
     * 震动
     */
    public void shake() {
        // Five cycles over the 1000 ms duration give one 200 ms swing per cycle.
        this.startAnimation(ClearEditText.createShakeAnimation(5));
    }

    /**
     * 输入框震动
     */
    public static Animation createShakeAnimation(int counts) {
        // 1. 创建一个 TranslateAnimation，设置从当前位置向右平移 0 到 10 像素的动画
        Animation translateAnimation = new TranslateAnimation(0, 10, 0, 0);
        // 2. 设置插值器为 CycleInterpolator(counts)，使得动画循环指定的次数
        translateAnimation.setInterpolator(new CycleInterpolator(counts));
        // 3. 设置动画的持续时间为 1000 毫秒
        translateAnimation.setDuration(1000);
        // CycleInterpolator yields sin(2π·counts·t) in the range -1 to 1, so the 0-to-10
        // translation moves the view between -10 and +10 pixels and ends back at 0.
        return translateAnimation;
    }

}

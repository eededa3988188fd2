package com.yy.mobile.rollingtextview;

public final class R {
    private R() {}
    public static final class attr {
        public static int duration=0x7f0301a7;
        private attr() {}
    }
    public static final class styleable {
        private styleable() {}
    /** Attributes that can be used with a RollingTextView.
     <p>Includes the following attributes:</p>
     <table>
     <colgroup align="left" />
     <colgroup align="left" />
     <tr><th>Attribute</th><th>Description</th></tr>
     <tr><td><code>{@link #RollingTextView_android_gravity com.yy.mobile.rollingtextview:gravity}</code></td><td></td></tr>
     <tr><td><code>{@link #RollingTextView_android_shadowColor com.yy.mobile.rollingtextview:shadowColor}</code></td><td></td></tr>
     <tr><td><code>{@link #RollingTextView_android_shadowDx com.yy.mobile.rollingtextview:shadowDx}</code></td><td></td></tr>
     <tr><td><code>{@link #RollingTextView_android_shadowDy com.yy.mobile.rollingtextview:shadowDy}</code></td><td></td></tr>
     <tr><td><code>{@link #RollingTextView_android_shadowRadius com.yy.mobile.rollingtextview:shadowRadius}</code></td><td></td></tr>
     <tr><td><code>{@link #RollingTextView_android_text com.yy.mobile.rollingtextview:text}</code></td><td></td></tr>
     <tr><td><code>{@link #RollingTextView_android_textAppearance com.yy.mobile.rollingtextview:textAppearance}</code></td><td></td></tr>
     <tr><td><code>{@link #RollingTextView_android_textColor com.yy.mobile.rollingtextview:textColor}</code></td><td></td></tr>
     <tr><td><code>{@link #RollingTextView_android_textSize com.yy.mobile.rollingtextview:textSize}</code></td><td></td></tr>
     <tr><td><code>{@link #RollingTextView_android_textStyle com.yy.mobile.rollingtextview:textStyle}</code></td><td></td></tr>
     <tr><td><code>{@link #RollingTextView_duration com.yy.mobile.rollingtextview:duration}</code></td><td></td></tr>
     </table>
     @see #RollingTextView_android_gravity
     @see #RollingTextView_android_shadowColor
     @see #RollingTextView_android_shadowDx
     @see #RollingTextView_android_shadowDy
     @see #RollingTextView_android_shadowRadius
     @see #RollingTextView_android_text
     @see #RollingTextView_android_textAppearance
     @see #RollingTextView_android_textColor
     @see #RollingTextView_android_textSize
     @see #RollingTextView_android_textStyle
     @see #RollingTextView_duration
     */
        public static int[] RollingTextView = {
            0x01010034, 0x01010095, 0x01010097, 0x01010098, 0x010100af, 0x0101014f, 0x01010161, 0x01010162, 0x01010163, 0x01010164, 0x7f0301a7
        };
        /** <p>This symbol is the offset where the {@link android.R.attr#gravity}
          attribute's value can be found in the {@link #RollingTextView} array.
         
         @attr android:gravity
        */
        public static int RollingTextView_android_gravity = 4;

        /** <p>This symbol is the offset where the {@link android.R.attr#shadowColor}
          attribute's value can be found in the {@link #RollingTextView} array.
         
         @attr android:shadowColor
        */
        public static int RollingTextView_android_shadowColor = 6;

        /** <p>This symbol is the offset where the {@link android.R.attr#shadowDx}
          attribute's value can be found in the {@link #RollingTextView} array.
         
         @attr android:shadowDx
        */
        public static int RollingTextView_android_shadowDx = 7;

        /** <p>This symbol is the offset where the {@link android.R.attr#shadowDy}
          attribute's value can be found in the {@link #RollingTextView} array.
         
         @attr android:shadowDy
        */
        public static int RollingTextView_android_shadowDy = 8;

        /** <p>This symbol is the offset where the {@link android.R.attr#shadowRadius}
          attribute's value can be found in the {@link #RollingTextView} array.
         
         @attr android:shadowRadius
        */
        public static int RollingTextView_android_shadowRadius = 9;

        /** <p>This symbol is the offset where the {@link android.R.attr#text}
          attribute's value can be found in the {@link #RollingTextView} array.
         
         @attr android:text
        */
        public static int RollingTextView_android_text = 5;

        /** <p>This symbol is the offset where the {@link android.R.attr#textAppearance}
          attribute's value can be found in the {@link #RollingTextView} array.
         
         @attr android:textAppearance
        */
        public static int RollingTextView_android_textAppearance = 0;

        /** <p>This symbol is the offset where the {@link android.R.attr#textColor}
          attribute's value can be found in the {@link #RollingTextView} array.
         
         @attr android:textColor
        */
        public static int RollingTextView_android_textColor = 3;

        /** <p>This symbol is the offset where the {@link android.R.attr#textSize}
          attribute's value can be found in the {@link #RollingTextView} array.
         
         @attr android:textSize
        */
        public static int RollingTextView_android_textSize = 1;

        /** <p>This symbol is the offset where the {@link android.R.attr#textStyle}
          attribute's value can be found in the {@link #RollingTextView} array.
         
         @attr android:textStyle
        */
        public static int RollingTextView_android_textStyle = 2;

        /** <p>This symbol is the offset where the {@link com.yy.mobile.rollingtextview.R.attr#duration}
          attribute's value can be found in the {@link #RollingTextView} array.
         
         @attr ref com.yy.mobile.rollingtextview.R.attr#duration
        */
        public static int RollingTextView_duration = 10;

    }
}

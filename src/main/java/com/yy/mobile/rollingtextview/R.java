package com.yy.mobile.rollingtextview;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int duration = 0x7f0401f4;

        private attr() {
        }
    }

    public static final class styleable {
        /**
         * Attributes of the RollingTextView styleable.
         */
        public static final int[] RollingTextView = {
                0x01010034, 0x01010095, 0x01010097, 0x01010098,
                0x010100af, 0x0101014f, 0x01010161, 0x01010162,
                0x01010163, 0x01010164, 0x7f0401f4
        };
        /**
         * @attr name android:gravity
         */
        public static final int RollingTextView_android_gravity = 4;
        /**
         * @attr name android:shadowColor
         */
        public static final int RollingTextView_android_shadowColor = 6;
        /**
         * @attr name android:shadowDx
         */
        public static final int RollingTextView_android_shadowDx = 7;
        /**
         * @attr name android:shadowDy
         */
        public static final int RollingTextView_android_shadowDy = 8;
        /**
         * @attr name android:shadowRadius
         */
        public static final int RollingTextView_android_shadowRadius = 9;
        /**
         * @attr name android:text
         */
        public static final int RollingTextView_android_text = 5;
        /**
         * @attr name android:textAppearance
         */
        public static final int RollingTextView_android_textAppearance = 0;
        /**
         * @attr name android:textColor
         */
        public static final int RollingTextView_android_textColor = 3;
        /**
         * @attr name android:textSize
         */
        public static final int RollingTextView_android_textSize = 1;
        /**
         * @attr name android:textStyle
         */
        public static final int RollingTextView_android_textStyle = 2;
        /**
         * @attr name com.yy.mobile.rollingtextview:duration
         */
        public static final int RollingTextView_duration = 10;

        private styleable() {
        }
    }
}

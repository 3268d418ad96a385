package androidx.coordinatorlayout;

public final class R {

    private R() {
    }

    public static final class attr {

        private attr() {
        }

        public static int coordinatorLayoutStyle = 0x7f03014a;

        public static int keylines = 0x7f030272;

        public static int layout_anchor = 0x7f03027e;

        public static int layout_anchorGravity = 0x7f03027f;

        public static int layout_behavior = 0x7f030280;

        public static int layout_dodgeInsetEdges = 0x7f0302b1;

        public static int layout_insetEdge = 0x7f0302bb;

        public static int layout_keyline = 0x7f0302bc;

        public static int statusBarBackground = 0x7f030410;
    }

    public static final class id {

        private id() {
        }

        public static int bottom = 0x7f080060;

        public static int end = 0x7f0800bd;

        public static int left = 0x7f08010b;

        public static int none = 0x7f08016b;

        public static int right = 0x7f08019f;

        public static int start = 0x7f0801ee;

        public static int top = 0x7f080225;
    }

    public static final class style {

        private style() {
        }

        public static int Widget_Support_CoordinatorLayout = 0x7f11044f;
    }

    public static final class styleable {

        private styleable() {
        }

        public static int[] CoordinatorLayout = {0x7f030272, 0x7f030410};

        public static int CoordinatorLayout_keylines = 0;

        public static int CoordinatorLayout_statusBarBackground = 1;

        public static int[] CoordinatorLayout_Layout = {android.R.attr.layout_gravity, 0x7f03027e, 0x7f03027f, 0x7f030280, 0x7f0302b1, 0x7f0302bb, 0x7f0302bc};

        public static int CoordinatorLayout_Layout_android_layout_gravity = 0;

        public static int CoordinatorLayout_Layout_layout_anchor = 1;

        public static int CoordinatorLayout_Layout_layout_anchorGravity = 2;

        public static int CoordinatorLayout_Layout_layout_behavior = 3;

        public static int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 4;

        public static int CoordinatorLayout_Layout_layout_insetEdge = 5;

        public static int CoordinatorLayout_Layout_layout_keyline = 6;
    }
}

package androidx.navigation.common;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int action = 2130968578;
        public static final int argType = 2130968638;
        public static final int destination = 2130968964;
        public static final int enterAnim = 2130969010;
        public static final int exitAnim = 2130969018;
        public static final int launchSingleTop = 2130969176;
        public static final int mimeType = 2130969334;
        public static final int nullable = 2130969386;
        public static final int popEnterAnim = 2130969430;
        public static final int popExitAnim = 2130969431;
        public static final int popUpTo = 2130969432;
        public static final int popUpToInclusive = 2130969433;
        public static final int popUpToSaveState = 2130969434;
        public static final int restoreState = 2130969467;
        public static final int route = 2130969474;
        public static final int startDestination = 2130969536;
        public static final int uri = 2130969708;

        private attr() {
        }
    }

    public static final class styleable {
        public static final int NavAction_android_id = 0x00000000;
        public static final int NavAction_destination = 0x00000001;
        public static final int NavAction_enterAnim = 0x00000002;
        public static final int NavAction_exitAnim = 0x00000003;
        public static final int NavAction_launchSingleTop = 0x00000004;
        public static final int NavAction_popEnterAnim = 0x00000005;
        public static final int NavAction_popExitAnim = 0x00000006;
        public static final int NavAction_popUpTo = 0x00000007;
        public static final int NavAction_popUpToInclusive = 0x00000008;
        public static final int NavAction_popUpToSaveState = 0x00000009;
        public static final int NavAction_restoreState = 0x0000000a;
        public static final int[] NavAction = {
                16842960, 2130968964, 2130969010, 2130969018, 2130969176,
                2130969430, 2130969431, 2130969432, 2130969433, 2130969434,
                2130969467
        };
        public static final int NavArgument_android_defaultValue = 0x00000001;
        public static final int NavArgument_android_name = 0x00000000;
        public static final int NavArgument_argType = 0x00000002;
        public static final int NavArgument_nullable = 0x00000003;
        public static final int[] NavArgument = {
                16842755, 16843245, 2130968638, 2130969386
        };
        public static final int NavDeepLink_action = 0x00000001;
        public static final int NavDeepLink_android_autoVerify = 0x00000000;
        public static final int NavDeepLink_mimeType = 0x00000002;
        public static final int NavDeepLink_uri = 0x00000003;
        public static final int[] NavDeepLink = {
                16844014, 2130968578, 2130969334, 2130969708
        };
        public static final int NavGraphNavigator_startDestination = 0x00000000;
        public static final int[] NavGraphNavigator = {
                2130969536
        };
        public static final int Navigator_android_id = 0x00000001;
        public static final int Navigator_android_label = 0x00000000;
        public static final int Navigator_route = 0x00000002;
        public static final int[] Navigator = {
                16842753, 16842960, 2130969474
        };

        private styleable() {
        }
    }
}

package androidx.navigation.common;

public final class R {

  private R() {
  }

  public static final class attr {

    private attr() {
    }

    public static int action = 0x7f030002;

    public static int argType = 0x7f03003c;

    public static int destination = 0x7f030184;

    public static int enterAnim = 0x7f0301b9;

    public static int exitAnim = 0x7f0301c4;

    public static int launchSingleTop = 0x7f030279;

    public static int mimeType = 0x7f03031c;

    public static int nullable = 0x7f030361;

    public static int popEnterAnim = 0x7f03038c;

    public static int popExitAnim = 0x7f03038d;

    public static int popUpTo = 0x7f03038e;

    public static int popUpToInclusive = 0x7f03038f;

    public static int popUpToSaveState = 0x7f030390;

    public static int restoreState = 0x7f0303b2;

    public static int route = 0x7f0303b8;

    public static int startDestination = 0x7f0303ff;

    public static int uri = 0x7f0304e7;
  }

  public static final class styleable {

    private styleable() {
    }

    public static int[] NavAction = {android.R.attr.id, 0x7f030184, 0x7f0301b9, 0x7f0301c4, 0x7f030279, 0x7f03038c, 0x7f03038d, 0x7f03038e, 0x7f03038f, 0x7f030390, 0x7f0303b2};

    public static int NavAction_android_id = 0;

    public static int NavAction_destination = 1;

    public static int NavAction_enterAnim = 2;

    public static int NavAction_exitAnim = 3;

    public static int NavAction_launchSingleTop = 4;

    public static int NavAction_popEnterAnim = 5;

    public static int NavAction_popExitAnim = 6;

    public static int NavAction_popUpTo = 7;

    public static int NavAction_popUpToInclusive = 8;

    public static int NavAction_popUpToSaveState = 9;

    public static int NavAction_restoreState = 10;

    public static int[] NavArgument = {android.R.attr.name, android.R.attr.defaultValue, 0x7f03003c, 0x7f030361};

    public static int NavArgument_android_defaultValue = 1;

    public static int NavArgument_android_name = 0;

    public static int NavArgument_argType = 2;

    public static int NavArgument_nullable = 3;

    public static int[] NavDeepLink = {android.R.attr.autoVerify, 0x7f030002, 0x7f03031c, 0x7f0304e7};

    public static int NavDeepLink_action = 1;

    public static int NavDeepLink_android_autoVerify = 0;

    public static int NavDeepLink_mimeType = 2;

    public static int NavDeepLink_uri = 3;

    public static int[] NavGraphNavigator = {0x7f0303ff};

    public static int NavGraphNavigator_startDestination = 0;

    public static int[] Navigator = {android.R.attr.label, android.R.attr.id, 0x7f0303b8};

    public static int Navigator_android_id = 1;

    public static int Navigator_android_label = 0;

    public static int Navigator_route = 2;
  }
}

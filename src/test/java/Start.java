import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cytaria.standin.RestApi;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.cytaria.StageActors;
import com.cytaria.standin.GameSockets;
import com.cytaria.standin.StandInServer;
import com.cytaria.standin.TableRoom;
import com.facebook.react.bridge.PromiseImpl;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.common.api.Status;
import com.microsoft.appcenter.distribute.Distribute;
import com.microsoft.appcenter.distribute.c_2;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.AbstractMap;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import r8.n_2;
import r8.t_2;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (see README): the host's part. Boots the app under Robolectric from its launcher,
 * follows the activities it starts, then runs the steps file named by -Dsteps, one step a line
 * ("#" starts a comment). A new step is one more case in step().
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // the screens are drawn
public class Start {
    private final Application app = RuntimeEnvironment.getApplication();
    private final Deque<ActivityController<? extends Activity>> activities = new ArrayDeque<>();
    private final List<Map.Entry<String, PromiseImpl>> calls = new ArrayList<>();
    private int screens;
    private int toasts;
    private int events;
    /** The last other player seated by the opponent step: its own socket at the table. */
    private io.socket.client.Socket opponent;
    /** The player the opponent step registered for a tournament: {tournament, session token, how it plays}. */
    private String[] entrant;
    /** The notifications the pushes posted that are still shown, oldest first. */
    private final List<android.app.Notification> notifications = new ArrayList<>();
    /** Every notification a push or a tap has seen. */
    private final List<android.app.Notification> seen = new ArrayList<>();

    @Test
    public void start() throws Exception {
        try (StandInServer server = StandInServer.shared()) {
            Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class); // from the manifest
            Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class); // from the manifest: WorkManager, the process lifecycle
            // the app's bound service (from the manifest), as Android binds it for bindService
            shadowOf(app).setComponentNameAndServiceForBindService(new android.content.ComponentName(app, com.cytaria.network.SocketManager.class),
                    Robolectric.buildService(com.cytaria.network.SocketManager.class).create().get().onBind(null));
            // installed as on a device: signed, from the Play store
            android.content.pm.PackageInfo own = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
            own.signatures = new android.content.pm.Signature[]{new android.content.pm.Signature("30820122300d06092a864886f70d01010105000382010f00")};
            own.signingInfo = ReflectionHelpers.callConstructor(android.content.pm.SigningInfo.class);
            shadowOf(own.signingInfo).setSignatures(own.signatures);
            shadowOf(app.getPackageManager()).setInstallSourceInfo(app.getPackageName(), "com.android.vending", "com.android.vending");
            System.out.println("stand-in server at " + server.baseUrl());
            open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
            follow();
            String steps = System.getProperty("steps");
            for (String line : steps == null ? Collections.<String>emptyList() : Files.readAllLines(Paths.get(steps))) {
                line = line.replace("$FILES", app.getFilesDir().getPath()).replace("$OTP", String.valueOf(RestApi.lastSent));
                String[] words = line.trim().split("\\s+", 3);
                if (!words[0].isEmpty() && !words[0].startsWith("#")) {
                    System.out.println("> " + line.trim());
                    step(words[0], words.length > 1 ? words[1] : "", words.length > 2 ? words[2] : "");
                    follow();
                    report();
                }
            }
        }
    }

    private void step(String name, String first, String rest) throws Exception {
        switch (name) {
            case "screen":
                screen();
                break;
            case "stage": // the LibGDX table's stage: its visible actors, with their texts and positions
                stage();
                break;
            case "call": // call <Module>.<method> <json args: an array, or one value>
                call(first.substring(0, first.indexOf('.')), first.substring(first.indexOf('.') + 1), rest);
                break;
            case "push": // push <json data>: a push message, delivered as Firebase would; waits for its notification
                push(new JSONObject((first + " " + rest).trim()));
                break;
            case "notification": // tap the newest notification shown; the tap takes away one that cancels itself, as Android does
                List<android.app.Notification> late = shadowOf(app.getSystemService(android.app.NotificationManager.class)).getAllNotifications();
                late.removeAll(seen); // posted after its push stopped waiting
                shown(late);
                android.app.Notification tapped = notifications.get(notifications.size() - 1);
                if ((tapped.flags & android.app.Notification.FLAG_AUTO_CANCEL) != 0) {
                    notifications.remove(tapped);
                }
                System.out.println("tapped notification: " + shadowOf(tapped).getContentTitle());
                tapped.contentIntent.send();
                break;
            case "tap": // tap <view id or text>: as a touch, it reaches the nearest clickable view, or a list's row
                touch(find((first + " " + rest).trim()), false);
                break;
            case "longtap": // longtap <view id or text>: a long press
                touch(find((first + " " + rest).trim()), true);
                break;
            case "swipe": // swipe <left|right>: the ViewPager shown turns a page
                android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) find(root(), v -> v instanceof android.support.v4.view.ViewPager && v.isShown());
                pager.setCurrentItem(pager.getCurrentItem() + (first.equals("left") ? 1 : -1), false);
                break;
            case "type": // type <view id> <text>; "-" names the top window's only text field (a dialog's field with no id)
                ((TextView) (first.equals("-") ? find(root(), v -> v instanceof android.widget.EditText && v.isShown()) : find(first))).setText(rest);
                break;
            case "link": // link <text>: follows the link with that text on the shown web page as a tap would: its WebViewClient decides
                link((first + " " + rest).trim());
                break;
            case "date": // date <yyyy-mm-dd>: picks the date in the open date picker
                android.app.DatePickerDialog picker = (android.app.DatePickerDialog) dialogs().get(dialogs().size() - 1);
                String[] day = first.split("-");
                picker.updateDate(Integer.parseInt(day[0]), Integer.parseInt(day[1]) - 1, Integer.parseInt(day[2]));
                picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
                break;
            case "file": // file <source> <destination>: a file where the JavaScript would have downloaded it
                new File(rest).getParentFile().mkdirs();
                Files.copy(Paths.get(first), Paths.get(rest), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
                break;
            case "back": // a dialog shown takes it first
                if (dialogs().isEmpty()) {
                    activities.peek().get().onBackPressed();
                } else {
                    dialogs().get(dialogs().size() - 1).onBackPressed();
                }
                break;
            case "wait": // wait <ms>: real and looper time pass together, 10 ms at a time (background work can post to the main thread)
                for (long end = System.currentTimeMillis() + Long.parseLong(first); System.currentTimeMillis() < end; Thread.sleep(10)) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
                }
                break;
            case "result": // result <requestCode> <resultCode> <json extras>: what a started activity answers
                String[] codes = (first + " " + rest).split("\\s+", 3);
                ReflectionHelpers.callInstanceMethod(Activity.class, activities.peek().get(), "onActivityResult",
                        ClassParameter.from(int.class, Integer.parseInt(codes[0])), ClassParameter.from(int.class, Integer.parseInt(codes[1])),
                        ClassParameter.from(Intent.class, extras(new Intent(), new JSONObject(codes.length > 2 ? codes[2] : "{}"))));
                break;
            case "sms": // sms <status> <message>: Play services' SMS_RETRIEVED broadcast (status 0 received, 15 timeout)
                shadowOf(app).grantPermissions("com.google.android.gms.auth.api.phone.permission.SEND");
                app.sendBroadcast(new Intent("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")
                        .putExtra("com.google.android.gms.auth.api.phone.EXTRA_STATUS", new Status(Integer.parseInt(first)))
                        .putExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE", rest));
                break;
            case "update": // update <json release>: AppCenter's update check finds this release
                JSONObject json = new JSONObject(first + " " + rest);
                c_2 release = new c_2();
                release.b = json.optInt("versionCode");
                release.c = json.optString("versionName");
                release.d = json.optLong("size");
                release.e = json.optString("releaseNotes");
                release.f = Uri.parse(json.optString("releaseNotesUrl"));
                release.g = Uri.parse(json.optString("downloadUrl"));
                release.h = json.optBoolean("mandatory");
                Distribute.getInstance().releaseChecked(activities.peek().get(), release);
                break;
            case "install": // install <package> [<uri>]: an app appears on the device (e.g. com.truecaller), maybe handling the uri
                android.content.pm.PackageInfo info = new android.content.pm.PackageInfo();
                info.packageName = first;
                info.applicationInfo = new android.content.pm.ApplicationInfo();
                info.applicationInfo.packageName = first;
                info.applicationInfo.nonLocalizedLabel = first.substring(first.lastIndexOf('.') + 1);
                shadowOf(app.getPackageManager()).installPackage(info);
                shadowOf(app.getPackageManager()).setApplicationIcon(first, new android.graphics.drawable.ColorDrawable(0xff3f51b5));
                if (!rest.isEmpty()) {
                    android.content.ComponentName handler = new android.content.ComponentName(first, first + ".Main");
                    android.content.IntentFilter filter = new android.content.IntentFilter(Intent.ACTION_VIEW);
                    filter.addDataScheme(Uri.parse(rest).getScheme());
                    shadowOf(app.getPackageManager()).addActivityIfNotPresent(handler);
                    shadowOf(app.getPackageManager()).addIntentFilterForActivity(handler, filter);
                }
                break;
            case "home": // home: the user leaves the app for the home screen: its activities stop; a second passes there
                if (!activities.isEmpty()) {
                    activities.peek().pause();
                }
                activities.forEach(ActivityController::stop);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the process lifecycle's 700 ms before it tells of the stop
                break;
            case "open": // open: the user opens the app again from the launcher: its top activity comes back (the launcher's, when none is left)
                if (activities.isEmpty()) {
                    open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
                } else {
                    activities.peek().restart().resume();
                }
                break;
            case "touch": // touch <text | name | class name | [texture]>[#n]: a finger down and up on the n-th visible stage actor that matches
                touch((first + " " + rest).trim());
                break;
            case "field": // field <text>: types into the table's visible text field
                field((first + " " + rest).trim());
                break;
            case "opponent": // opponent <seat> <buy-in> <call|allin|wait>: another player sits at the shown table, as a second client does;
                // opponent <tournament> <call|allin|wait>: another player registers for the tournament, and plays at its table once its clock starts it
                String[] play = rest.split("\\s+");
                if (first.matches("\\d+")) {
                    opponent = com.cytaria.network.TableGameTest.opponent(shownTable(), Integer.parseInt(first), Float.parseFloat(play[0]), play[1]);
                } else {
                    entrant = new String[]{first, com.cytaria.network.TableGameTest.entrant(first), rest};
                }
                break;
            case "opp": // opp <action> [amount], or opp emit <event> <json>: the last opponent acts
                String[] event = rest.split("\\s+", 2);
                opponent.emit(first.equals("emit") ? event[0] : "playerAction", first.equals("emit") ? new JSONObject(event.length > 1 ? event[1] : "{}")
                        : new JSONObject().put("action", first).put("param", rest.isEmpty() ? 0 : Double.parseDouble(rest)));
                break;
            case "clock": // clock <start|lateRegEnd|blindLevel|breakTime|addOnTime|reBuyTime> <tournament> [args]: what the tournament's clock does
                try {
                    clock(first, rest.split("\\s+"));
                } catch (IllegalStateException refused) { // what the tournament's rules do not allow
                    System.out.println("clock refused: " + refused.getMessage());
                }
                if (first.equals("start") && entrant != null && entrant[0].equals(rest)) {
                    opponent = com.cytaria.network.TableGameTest.seated(entrant[0], entrant[1], entrant[2]);
                    opponent.on("tournament_message", args -> System.out.println("opponent told: " + args[0])); // as its own screen would show
                }
                break;
            case "idle": // idle: half an hour passes: the idle log-out runs when its countdown is on (SessionManager's timer)
                com.cytaria.session.SessionManager session = com.cytaria.session.SessionManager.getInstance();
                boolean counting = ReflectionHelpers.getField(session, "timer") != null;
                if (counting) {
                    ReflectionHelpers.<Runnable>getField(session, "logoutTask").run();
                }
                System.out.println(counting ? "idle log-out: the session is cleared" : "no idle log-out: the session is active");
                break;
            case "banner": // banner <image path>: the operator sets the lobby's interstitial banner
                StandInServer.shared().handler(com.cytaria.standin.RestApi.class).banner = first;
                break;
            case "drop": // drop <ms>: the shown table's connections break, and its server is out of reach that long
                Map.Entry<Map<String, TableRoom>, String> room = room();
                TableRoom dropped = room.getKey().remove(room.getValue());
                dropped.drop();
                step("wait", first, "");
                room.getKey().put(room.getValue(), dropped);
                break;
            default:
                throw new IllegalArgumentException("unknown step: " + name);
        }
    }

    private void push(JSONObject data) throws Exception {
        java.util.Map<String, String> message = new java.util.HashMap<>();
        for (Iterator<String> keys = data.keys(); keys.hasNext(); ) {
            String key = keys.next();
            message.put(key, data.getString(key));
        }
        android.app.NotificationManager manager = app.getSystemService(android.app.NotificationManager.class);
        List<android.app.Notification> before = shadowOf(manager).getAllNotifications();
        com.google.firebase.messaging.a_2.deliver(app, message);
        for (int i = 0; i < 1000 && shadowOf(manager).getAllNotifications().size() == before.size(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        List<android.app.Notification> posted = shadowOf(manager).getAllNotifications();
        posted.removeAll(before); // the one the push posted (the manager lists them in no order)
        if (posted.isEmpty()) {
            System.out.println("no notification");
        }
        shown(posted);
    }

    /** Notifications newly seen: shown until tapped, and printed. */
    private void shown(List<android.app.Notification> posted) {
        for (android.app.Notification notification : posted) {
            notifications.add(notification);
            seen.add(notification);
            System.out.println("notification: " + shadowOf(notification).getContentTitle() + " / " + shadowOf(notification).getContentText());
        }
    }

    /** Reads the shown web page, finds its link with the text, and hands the link to the page's WebViewClient; it loads when the client leaves it. */
    private void link(String text) throws Exception {
        android.webkit.WebView page = (android.webkit.WebView) find(root(), v -> v instanceof android.webkit.WebView && v.isShown());
        if (page == null) {
            throw new IllegalArgumentException("no web page shown");
        }
        java.net.URL shown = new java.net.URL(shadowOf(page).getLastLoadedUrl());
        String html;
        try (java.io.InputStream in = shown.openStream()) {
            html = new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
        java.util.regex.Matcher link = java.util.regex.Pattern.compile("<a [^>]*href=\"([^\"]*)\"[^>]*>\\s*" + java.util.regex.Pattern.quote(text) + "\\s*</a>").matcher(html);
        if (!link.find()) {
            throw new IllegalArgumentException("no link " + text + " on " + shown);
        }
        String url = new java.net.URL(shown, link.group(1)).toString();
        android.webkit.WebResourceRequest tap = (android.webkit.WebResourceRequest) java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{android.webkit.WebResourceRequest.class}, (proxy, method, args) -> method.getName().equals("getUrl") ? Uri.parse(url)
                        : method.getName().equals("getMethod") ? "GET" : method.getName().equals("getRequestHeaders") ? Collections.emptyMap()
                        : !method.getName().equals("isRedirect")); // the main frame's, by a gesture
        if (!page.getWebViewClient().shouldOverrideUrlLoading(page, tap)) {
            page.loadUrl(url);
        }
        System.out.println("link: " + url);
    }

    /** Strings, numbers and string arrays as extras; the hint picker's Credential key takes the picked number. */
    private static Intent extras(Intent intent, JSONObject json) throws Exception {
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            Object value = json.get(key);
            if (key.equals(Credential.EXTRA_KEY)) {
                intent.putExtra(key, new Credential((String) value));
            } else if (value instanceof JSONArray) {
                String[] items = new String[((JSONArray) value).length()];
                for (int i = 0; i < items.length; i++) {
                    items[i] = ((JSONArray) value).getString(i);
                }
                intent.putExtra(key, items);
            } else if (value instanceof Integer) {
                intent.putExtra(key, (int) value);
            } else {
                intent.putExtra(key, String.valueOf(value));
            }
        }
        return intent;
    }

    private void open(Intent intent) throws Exception {
        closeFinished();
        if (toTop(intent)) {
            return;
        }
        if (!activities.isEmpty()) {
            activities.peek().pause();
        }
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).create();
        if (!controller.get().isFinishing()) { // as on a device, one that finishes in onCreate goes no further
            controller.start().postCreate(null).resume().visible();
        }
        activities.push(controller);
        System.out.println("started " + type.getSimpleName());
    }

    /**
     * The intent's flags as Android takes them: with CLEAR_TOP the activities over the newest one of its class finish, and that one
     * too unless SINGLE_TOP; with SINGLE_TOP the one of its class that is (then) on top gets the intent (onNewIntent). True when it did.
     */
    private boolean toTop(Intent intent) {
        ActivityController<? extends Activity> same = activities.stream()
                .filter(controller -> controller.get().getClass().getName().equals(intent.getComponent().getClassName())).findFirst().orElse(null);
        boolean clearTop = (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0;
        boolean singleTop = (intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0;
        if (same == null || !clearTop && (!singleTop || same != activities.peek())) {
            return false;
        }
        for (ActivityController<? extends Activity> controller : activities) {
            if (controller == same) {
                break;
            }
            controller.get().finish();
        }
        if (!singleTop) {
            same.get().finish();
            return false;
        }
        if (activities.peek().get().isResumed()) { // the one on top pauses first
            activities.peek().pause();
        }
        closeFinished();
        same.newIntent(intent).resume();
        System.out.println("new intent to " + same.get().getClass().getSimpleName());
        return true;
    }

    /** Opens the app's activities that were started, closes the finished ones. */
    private void follow() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        for (Intent intent; (intent = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (intent.getComponent() != null && intent.getComponent().getPackageName().equals(app.getPackageName())) {
                open(intent);
            } else {
                System.out.println("started outside the app: " + describe(intent));
            }
        }
        if (closeFinished() && !activities.isEmpty()) {
            activities.peek().resume();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The intent with its extras, an intent among them described too (a chooser's). */
    private static String describe(Intent intent) {
        StringBuilder text = new StringBuilder(intent.toString());
        android.os.Bundle extras = intent.getExtras();
        for (String key : extras == null ? Collections.<String>emptySet() : extras.keySet()) {
            Object value = extras.get(key);
            text.append(' ').append(key).append('=').append(value instanceof Intent ? "[" + describe((Intent) value) + "]" : value);
        }
        return text.toString();
    }

    /** Destroys the finished activities; true when the one on top was among them. */
    private boolean closeFinished() {
        boolean top = !activities.isEmpty() && activities.peek().get().isFinishing();
        for (Iterator<ActivityController<? extends Activity>> it = activities.iterator(); it.hasNext(); ) {
            ActivityController<? extends Activity> controller = it.next();
            if (controller.get().isFinishing()) {
                it.remove();
                System.out.println("finished " + controller.destroy().get().getClass().getSimpleName());
            }
        }
        return top;
    }

    private void screen() throws Exception {
        if (activities.isEmpty()) {
            System.out.println("(no activity: the app is closed)");
            return;
        }
        Activity activity = activities.peek().get();
        View root = activity.getWindow().getDecorView();
        List<View> windows = new ArrayList<>(Collections.singletonList(root));
        for (android.app.Dialog dialog : dialogs()) {
            windows.add(dialog.getWindow().getDecorView());
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // the screen settles: the windows draw a frame at a time while they change (a ViewPager's smooth scroll moves as it draws), 1 s at most
        for (int frame = 0; frame == 0 || frame < 60 && windows.stream().anyMatch(View::isDirty); frame++) {
            for (View window : windows) {
                canvas.save();
                canvas.translate((root.getWidth() - window.getWidth()) / 2f, window == root ? 0 : (root.getHeight() - window.getHeight()) / 2f);
                window.draw(canvas);
                canvas.restore();
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        for (View window : windows) {
            List<String> texts = new ArrayList<>();
            collectTexts(window, texts);
            System.out.println((window == root ? activity.getClass().getSimpleName() : "dialog") + ": " + (texts.isEmpty() ? "(no text)" : String.join(" | ", texts)));
            View page = find(window, v -> v instanceof android.webkit.WebView && v.isShown());
            if (page != null) {
                System.out.println("web page: " + shadowOf((android.webkit.WebView) page).getLastLoadedUrl());
            }
        }
        List<android.widget.Toast> toasts = shadowOf(app).getShownToasts();
        for (; this.toasts < toasts.size(); this.toasts++) {
            List<String> texts = new ArrayList<>();
            View toast = toasts.get(this.toasts).getView();
            if (toast != null) {
                collectTexts(toast, texts);
            }
            System.out.println("toast: " + (toast == null ? ReflectionHelpers.getField(shadowOf(toasts.get(this.toasts)), "text") : String.join(" | ", texts)));
        }
        File png = new File("target/screens/" + ++screens + "-" + activity.getClass().getSimpleName() + ".png");
        png.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + png);
    }

    private void stage() throws Exception {
        Activity activity = activities.isEmpty() ? null : activities.peek().get();
        if (!(activity instanceof com.cytaria.AndroidLauncher)) {
            System.out.println("(no LibGDX stage: the table is not open)");
            return;
        }
        java.util.Map<String, ?> tables = ((com.cytaria.AndroidLauncher) activity).getTables();
        for (int i = 0; i < 200 && tables.isEmpty(); i++) {
            Thread.sleep(50);
        }
        if (tables.isEmpty()) {
            System.out.println("(the stage holds no table)");
            return;
        }
        com.badlogic.gdx.scenes.scene2d.Stage stage = ((com.badlogic.gdx.scenes.scene2d.Actor) tables.values().iterator().next()).getStage();
        List<String> lines = new ArrayList<>();
        java.util.concurrent.CountDownLatch read = new java.util.concurrent.CountDownLatch(1);
        com.badlogic.gdx.Gdx.app.postRunnable(() -> { // the stage lives on the LibGDX thread
            collectActors(stage.getRoot(), lines, "");
            read.countDown();
        });
        read.await(10, java.util.concurrent.TimeUnit.SECONDS);
        System.out.println("stage " + (int) stage.getWidth() + "x" + (int) stage.getHeight() + ":");
        lines.forEach(System.out::println);
    }

    /** The connection id of the table shown at the open table screen. */
    private String shownTable() {
        if (activities.isEmpty() || !(activities.peek().get() instanceof com.cytaria.AndroidLauncher)) {
            throw new IllegalStateException("the table is not open");
        }
        Map<String, com.cytaria.listener.ScreenController> tables = ((com.cytaria.AndroidLauncher) activities.peek().get()).getTables();
        for (Map.Entry<String, com.cytaria.listener.ScreenController> table : tables.entrySet()) {
            if (((Actor) table.getValue()).isVisible()) {
                return table.getKey();
            }
        }
        return tables.keySet().iterator().next();
    }

    /** The stand-in's tables that hold the shown table, and its id there. */
    private Map.Entry<Map<String, TableRoom>, String> room() throws Exception {
        String connection = shownTable();
        GameSockets game = StandInServer.shared().handler(GameSockets.class);
        for (GameSockets.Tournament mtt : game.tournaments.values()) {
            String prefix = mtt.game.getString("id") + "_";
            if (connection.startsWith(prefix) && mtt.tables.containsKey(connection.substring(prefix.length()))) {
                return new AbstractMap.SimpleEntry<>(mtt.tables, connection.substring(prefix.length()));
            }
        }
        return new AbstractMap.SimpleEntry<>(game.tables, connection);
    }

    private com.badlogic.gdx.scenes.scene2d.Stage shownStage() {
        return ((Actor) ((com.cytaria.AndroidLauncher) activities.peek().get()).getTables().get(shownTable())).getStage();
    }

    private void touch(String spec) throws Exception {
        int n = spec.matches(".*#\\d+") ? Integer.parseInt(spec.substring(spec.lastIndexOf('#') + 1)) : 1;
        String wanted = spec.matches(".*#\\d+") ? spec.substring(0, spec.lastIndexOf('#')) : spec;
        com.badlogic.gdx.scenes.scene2d.Stage stage = shownStage();
        List<Actor> found = StageActors.onGdx(() -> StageActors.all(stage.getRoot(), actor -> wanted.equals(text(actor)) || wanted.equals(actor.getName())
                || wanted.equals(typeName(actor)) || wanted.equals("[" + StageActors.texture(actor) + "]")));
        if (found.size() < n) {
            throw new IllegalArgumentException("no stage actor " + spec + " (" + found.size() + " found)");
        }
        StageActors.tap(found.get(n - 1));
    }

    /** Types the text into the visible text field, key by key, as the keyboard would. */
    private void field(String text) throws Exception {
        com.badlogic.gdx.scenes.scene2d.Stage stage = shownStage();
        StageActors.onGdx(() -> {
            Actor field = StageActors.find(stage.getRoot(), actor -> actor instanceof com.badlogic.gdx.scenes.scene2d.ui.TextField);
            if (field == null) {
                throw new IllegalArgumentException("no visible text field");
            }
            stage.setKeyboardFocus(field);
            for (char key : text.toCharArray()) {
                stage.keyTyped(key);
            }
            return null;
        });
    }

    private static void clock(String what, String[] args) throws Exception {
        GameSockets game = StandInServer.shared().handler(GameSockets.class);
        switch (what) {
            case "start":
                game.start(args[0]);
                break;
            case "blindLevel": // <tournament>
                game.blindLevel(args[0]);
                break;
            case "lateRegEnd": // <tournament>
                game.lateRegEnd(args[0]);
                break;
            case "breakTime": // <tournament> <seconds>
                game.breakTime(args[0], Integer.parseInt(args[1]));
                break;
            case "addOnTime": // <tournament> <price> <chips> <seconds>
                game.addOnTime(args[0], Double.parseDouble(args[1]), Double.parseDouble(args[2]), Integer.parseInt(args[3]));
                break;
            case "reBuyTime": // <tournament> <threshold: true|false> <price> <chips> <seconds>
                game.reBuyTime(args[0], Boolean.parseBoolean(args[1]), Double.parseDouble(args[2]), Double.parseDouble(args[3]), Integer.parseInt(args[4]));
                break;
            default:
                throw new IllegalArgumentException("unknown clock step: " + what);
        }
    }

    private static String text(Actor actor) {
        Object text = actor instanceof com.badlogic.gdx.scenes.scene2d.ui.Label ? ((com.badlogic.gdx.scenes.scene2d.ui.Label) actor).getText()
                : actor instanceof com.badlogic.gdx.scenes.scene2d.ui.TextButton ? ((com.badlogic.gdx.scenes.scene2d.ui.TextButton) actor).getText()
                : actor instanceof com.badlogic.gdx.scenes.scene2d.ui.TextField ? ((com.badlogic.gdx.scenes.scene2d.ui.TextField) actor).getText()
                : actor instanceof com.badlogic.gdx.scenes.scene2d.ui.List ? ((com.badlogic.gdx.scenes.scene2d.ui.List<?>) actor).getItems().toString(", ") : "";
        return text.toString().replace('\n', ' ').trim();
    }

    private static String typeName(Actor actor) {
        return (actor.getClass().isAnonymousClass() ? actor.getClass().getSuperclass() : actor.getClass()).getSimpleName();
    }

    private static void collectActors(com.badlogic.gdx.scenes.scene2d.Group group, List<String> lines, String indent) {
        for (Actor actor : group.getChildren()) {
            if (!actor.isVisible()) {
                continue;
            }
            String text = text(actor);
            String texture = StageActors.texture(actor);
            com.badlogic.gdx.math.Vector2 at = actor.localToStageCoordinates(new com.badlogic.gdx.math.Vector2());
            lines.add(indent + typeName(actor) + (text.length() > 0 ? " \"" + text + "\"" : "") + (texture != null ? " [" + texture + "]" : "")
                    + (actor.getName() != null ? " (" + actor.getName() + ")" : "") + looks(actor)
                    + " at " + (int) at.x + "," + (int) at.y + " size " + (int) actor.getWidth() + "x" + (int) actor.getHeight());
            if (actor instanceof com.badlogic.gdx.scenes.scene2d.Group && !(actor instanceof com.badlogic.gdx.scenes.scene2d.ui.TextButton)) {
                collectActors((com.badlogic.gdx.scenes.scene2d.Group) actor, lines, indent + "  ");
            }
        }
    }

    /** What the eye sees of the actor besides its text and texture: a card's face, a toggle's state, a colour other than white. */
    private static String looks(Actor actor) {
        com.cytaria.cards.CardData card = actor instanceof com.cytaria.cards.CardActor ? ((com.cytaria.cards.CardActor) actor).getCardData() : null;
        com.badlogic.gdx.scenes.scene2d.ui.Button.ButtonStyle style = actor instanceof com.badlogic.gdx.scenes.scene2d.ui.Button
                ? ((com.badlogic.gdx.scenes.scene2d.ui.Button) actor).getStyle() : null;
        return (card == null ? "" : card.isHole() ? " card " + card.getRank() + card.getSuit() + " face up" : " card face down")
                + (style == null || style.checked == null ? "" : ((com.badlogic.gdx.scenes.scene2d.ui.Button) actor).isChecked() ? " checked" : " unchecked")
                + (actor.getColor().equals(com.badlogic.gdx.graphics.Color.WHITE) ? "" : " colour #" + actor.getColor());
    }

    private static void collectTexts(View view, List<String> texts) {
        if (!view.isShown() || view.getParent() instanceof android.support.v4.view.ViewPager && view.getLeft() != ((View) view.getParent()).getScrollX()) { // a pager's page out of sight
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collectTexts(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    /** The top window: the newest dialog shown over the current activity, else the activity's. */
    private View root() {
        List<android.app.Dialog> shown = dialogs();
        return shown.isEmpty() ? activities.peek().get().getWindow().getDecorView() : shown.get(shown.size() - 1).getWindow().getDecorView();
    }

    /** The dialogs showing over the current activity, oldest first. */
    private List<android.app.Dialog> dialogs() {
        List<android.app.Dialog> shown = new ArrayList<>();
        for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            android.content.Context owner = dialog.getContext();
            while (!(owner instanceof Activity) && owner instanceof android.content.ContextWrapper) {
                owner = ((android.content.ContextWrapper) owner).getBaseContext();
            }
            if (dialog.isShowing() && owner == activities.peek().get()) {
                shown.add(dialog);
            }
        }
        return shown;
    }

    /** The first view under root, depth first, that is wanted; null when none. */
    private static View find(View root, java.util.function.Predicate<View> wanted) {
        if (wanted.test(root)) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), wanted);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A finger on the view: it reaches the nearest clickable (or long-clickable) view, or a list's row; a disabled one ignores it. */
    private static void touch(View view, boolean longPress) {
        while (!(longPress ? view.isLongClickable() : view.isClickable()) && !(view.getParent() instanceof android.widget.AdapterView)
                && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        if (!view.isEnabled()) {
            System.out.println("(not enabled: the touch does nothing)");
            return;
        }
        view.setPressed(true);
        if (view.getParent() instanceof android.widget.AdapterView && !view.isClickable() && !longPress) {
            android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) view.getParent();
            int position = list.getPositionForView(view);
            list.performItemClick(view, position, list.getItemIdAtPosition(position));
        } else if (longPress) {
            view.performLongClick();
        } else {
            view.performClick();
        }
        view.setPressed(false);
    }

    /** The shown view (see below), waited for a few seconds: a view may show a moment later, on a server's answer. */
    private View find(String idOrText) throws Exception {
        for (long end = System.currentTimeMillis() + 5000; ; Thread.sleep(10)) {
            try {
                return shownView(idOrText);
            } catch (IllegalArgumentException none) {
                if (System.currentTimeMillis() > end) {
                    throw none;
                }
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            follow();
        }
    }

    /** The shown view with the id, else the first shown one whose whole text is the text, else the first that contains it. */
    private View shownView(String idOrText) {
        View root = root();
        int id = app.getResources().getIdentifier(idOrText, "id", app.getPackageName());
        View view = id != 0 ? find(root, v -> v.getId() == id && v.isShown()) : null;
        List<View> found = new ArrayList<>();
        root.findViewsWithText((ArrayList<View>) found, idOrText, View.FIND_VIEWS_WITH_TEXT);
        found.removeIf(v -> !v.isShown());
        found.sort(java.util.Comparator.comparing((View v) -> !(v instanceof TextView && ((TextView) v).getText().toString().equals(idOrText))));
        if (view == null && found.isEmpty()) {
            throw new IllegalArgumentException("no view " + idOrText);
        }
        return view != null ? view : found.get(0);
    }

    private void call(String module, String method, String json) throws Exception {
        t_2 host = ((n_2) app).getReactNativeHost().getReactInstanceManager();
        List<Object> args = new ArrayList<>();
        Object value = json.isEmpty() ? new JSONArray() : new JSONTokener(json).nextValue();
        JSONArray array = value instanceof JSONArray ? (JSONArray) value : new JSONArray().put(value);
        for (int i = 0; i < array.length(); i++) {
            args.add(array.isNull(i) ? null : array.get(i));
        }
        PromiseImpl promise = settle(host.call(module, method, args.toArray()), 5000);
        if (promise == null || !promise.settled) {
            System.out.println(promise == null ? "called" : "pending");
        }
        if (promise != null) {
            calls.add(new AbstractMap.SimpleEntry<>(module + "." + method, promise));
        }
    }

    /** Prints the calls settled and the events emitted since the last step. */
    private void report() {
        for (Iterator<Map.Entry<String, PromiseImpl>> it = calls.iterator(); it.hasNext(); ) {
            Map.Entry<String, PromiseImpl> call = it.next();
            if (call.getValue().settled) {
                System.out.println(call.getKey() + " " + call.getValue());
                it.remove();
            }
        }
        List<List<Object>> jsCalls = ((n_2) app).getReactNativeHost().getReactInstanceManager().getCurrentReactContext().jsCalls;
        for (; events < jsCalls.size(); events++) {
            System.out.println("event " + JSONObject.wrap(jsCalls.get(events)));
        }
    }

    /** Runs the main looper until the promise is settled or the time is up; returns it. */
    public static PromiseImpl settle(PromiseImpl promise, long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        do {
            shadowOf(Looper.getMainLooper()).idle();
        } while (promise != null && !promise.settled && System.currentTimeMillis() < end && sleep());
        return promise;
    }

    private static boolean sleep() throws InterruptedException {
        Thread.sleep(10);
        return true;
    }
}

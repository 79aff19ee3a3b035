package com.lansavan.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Runs the app under Robolectric the way Android does: the launcher activity from the manifest,
 * then every activity and service the app starts, with the main looper running in step with real
 * time (so delayed posts, network replies and images arrive). Used by the start command
 * (StartApp) and by the tests, which act on the screen as a user would.
 */
public final class AppDriver {

    private static final long STEP_MS = 20;

    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Integer> requestCodes = new ArrayList<>();
    private final List<ServiceController<? extends Service>> services = new ArrayList<>();
    private final List<View> gone = new ArrayList<>();
    private int shots;
    private Toast lastToast;

    /** The drivers launched and not yet ended by finishAll. */
    private static final List<AppDriver> running = new ArrayList<>();

    /** Starts the launcher activity that the manifest names and lets the app settle. */
    public static AppDriver launch() {
        // A new start is a new process: the screens and services of the last run are gone.
        finishAll();
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        AppDriver driver = new AppDriver();
        running.add(driver);
        driver.start(launcher, -1);
        driver.settle(1500);
        return driver;
    }

    /**
     * Ends the screens and services of every driver launched (at a test's end), so that none of
     * them still listens (EventBus, whose default instance outlives a test) during the next test.
     */
    public static void finishAll() {
        for (AppDriver d : running) {
            for (int i = d.stack.size() - 1; i >= 0; i--) {
                ActivityController<? extends Activity> c = d.stack.get(i);
                try {
                    if (i == d.stack.size() - 1) c.pause();
                    c.stop().destroy();
                } catch (RuntimeException e) {
                    // An activity that fails to end takes nothing more from the next test.
                }
            }
            for (ServiceController<? extends Service> s : d.services) {
                try {
                    s.destroy();
                } catch (RuntimeException e) {
                    // As above.
                }
            }
        }
        running.clear();
    }

    public Activity activity() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    @SuppressWarnings("unchecked")
    public <T extends Service> T service(Class<T> type) {
        for (ServiceController<? extends Service> s : services) {
            if (type.isInstance(s.get())) return (T) s.get();
        }
        return null;
    }

    // ---- time ----

    /** Runs the main looper for this long in real time, handling started and finished screens. */
    public AppDriver settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            step();
        } while (System.currentTimeMillis() < end);
        return this;
    }

    /** Runs the main looper until the condition holds; fails after the timeout. */
    public AppDriver waitFor(String what, BooleanSupplier condition, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("Timed out waiting for " + what + "\n" + screen());
            }
            step();
        }
        return this;
    }

    private void step() {
        try {
            Thread.sleep(STEP_MS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MS));
        boolean changed;
        do {
            changed = startNextActivity() | startNextService() | finishActivities();
            shadowOf(Looper.getMainLooper()).idle();
        } while (changed);
    }

    // ---- activities and services ----

    private void start(Intent intent, int requestCode) {
        Class<? extends Activity> type;
        try {
            type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError("No activity class for " + intent, e);
        }
        ActivityController<? extends Activity> below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (below != null && !below.get().isFinishing()) below.pause();
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
        stack.add(controller);
        requestCodes.add(requestCode);
        controller.setup();
        if (below != null && !below.get().isFinishing()) below.stop();
    }

    private boolean startNextActivity() {
        if (stack.isEmpty()) return false;
        ShadowActivity.IntentForResult next = shadowOf(activity()).getNextStartedActivityForResult();
        if (next == null || next.intent.getComponent() == null) {
            // Intents for other apps (browser, share sheet, settings) are recorded, not opened.
            return next != null;
        }
        String pkg = next.intent.getComponent().getPackageName();
        if (!pkg.equals(RuntimeEnvironment.getApplication().getPackageName())) return true;
        start(next.intent, next.requestCode);
        return true;
    }

    private boolean startNextService() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        if (next == null || next.getComponent() == null) return next != null;
        for (ServiceController<? extends Service> s : services) {
            if (s.get().getClass().getName().equals(next.getComponent().getClassName())) {
                s.withIntent(next).startCommand(0, services.size());
                return true;
            }
        }
        try {
            Class<? extends Service> type = Class.forName(next.getComponent().getClassName()).asSubclass(Service.class);
            services.add(Robolectric.buildService(type, next).create().startCommand(0, 1));
        } catch (ClassNotFoundException e) {
            throw new AssertionError("No service class for " + next, e);
        }
        return true;
    }

    private boolean finishActivities() {
        boolean changed = false;
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.get(i);
            if (!c.get().isFinishing()) continue;
            boolean top = i == stack.size() - 1;
            Activity done = c.get();
            int requestCode = requestCodes.get(i);
            stack.remove(i);
            requestCodes.remove(i);
            if (top) c.pause();
            gone.add(done.getWindow().getDecorView());
            c.stop().destroy();
            if (top && !stack.isEmpty()) {
                ActivityController<? extends Activity> below = stack.get(stack.size() - 1);
                if (requestCode >= 0) {
                    shadowOf(below.get()).callOnActivityResult(requestCode,
                            shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
                }
                below.restart().resume();
                // What it started from onActivityResult (e.g. home after the lock screen) opens
                // before it is taken off the stack too.
                return true;
            }
            changed = true;
        }
        return changed;
    }

    // ---- the screen ----

    /** The windows on screen, bottom first: the top activity's, then its dialogs and popups. */
    @SuppressWarnings("unchecked")
    public List<View> roots() {
        List<View> roots = new ArrayList<>();
        if (activity() == null) return roots;
        View top = activity().getWindow().getDecorView();
        roots.add(top);
        List<View> hidden = new ArrayList<>(gone);
        for (ActivityController<? extends Activity> c : stack) hidden.add(c.get().getWindow().getDecorView());
        try {
            Field f = WindowManagerGlobal.class.getDeclaredField("mViews");
            f.setAccessible(true);
            for (View v : (List<View>) f.get(WindowManagerGlobal.getInstance())) {
                if (!hidden.contains(v) && v.isAttachedToWindow() && v.getVisibility() == View.VISIBLE) roots.add(v);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return roots;
    }

    /** A visible view by its id name or its text, searching the topmost window first. */
    public View find(String idOrText) {
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View v = find(roots.get(i), idOrText);
            if (v != null) return v;
        }
        return null;
    }

    private View find(View v, String key) {
        if (!v.isShown()) return null;
        if (key.equals(idName(v))) return v;
        if (v instanceof TextView && key.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = find(g.getChildAt(i), key);
                if (found != null) return found;
            }
        }
        return null;
    }

    public View require(String idOrText) {
        View v = find(idOrText);
        if (v == null) throw new AssertionError("Nothing on screen called \"" + idOrText + "\"\n" + screen());
        return v;
    }

    /** Taps the view (or the nearest clickable view around it), then lets the app settle. */
    public AppDriver tap(String idOrText) {
        View v = require(idOrText);
        View target = v;
        while (!target.isClickable() && target.getParent() instanceof View) {
            if (target.getParent() instanceof AbsListView) {
                // A row of a list (a popup menu, a spinner's drop-down): the list handles the tap.
                AbsListView list = (AbsListView) target.getParent();
                int position = list.getPositionForView(target);
                list.performItemClick(target, position, list.getItemIdAtPosition(position));
                return settle(800);
            }
            if (target.getParent() instanceof RecyclerView) {
                // A tile of a list whose own view does not take taps: its clickable part (a poster) does.
                View part = firstClickable(target);
                if (part != null) target = part;
                break;
            }
            target = (View) target.getParent();
        }
        View touched = target.isClickable() ? target : v;
        touched.setPressed(true); // a finger is down while the click runs, as on a device
        touched.performClick();
        touched.setPressed(false);
        return settle(800);
    }

    private static View firstClickable(View v) {
        if (v.isClickable() && v.isShown()) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = firstClickable(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    public AppDriver type(String id, String text) {
        View v = require(id);
        if (!(v instanceof EditText)) throw new AssertionError(id + " is no text field");
        v.requestFocus();
        ((EditText) v).setText(text);
        return settle(300);
    }

    /** Back, as the system sends it: to a dialog on top if there is one, else to the activity. */
    public AppDriver back() {
        List<View> roots = roots();
        View top = roots.get(roots.size() - 1);
        if (activity() != null && top == activity().getWindow().getDecorView()) {
            activity().onBackPressed();
        } else {
            top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        }
        return settle(800);
    }

    /** The activity on screen and the texts of its visible views (dialogs after it). */
    public String screen() {
        StringBuilder out = new StringBuilder("== ")
                .append(activity() == null ? "(no activity)" : activity().getClass().getSimpleName()).append('\n');
        List<View> roots = roots();
        for (int i = 0; i < roots.size(); i++) {
            if (i > 0) out.append("-- window ").append(i).append('\n');
            describe(roots.get(i), out);
        }
        Toast toast = ShadowToast.getLatestToast();
        if (toast != null && toast != lastToast) {
            lastToast = toast;
            out.append("  (toast) \"").append(ShadowToast.getTextOfLatestToast()).append("\"\n");
        }
        return out.toString();
    }

    public String texts() {
        return screen();
    }

    private void describe(View v, StringBuilder out) {
        if (!v.isShown()) return;
        String id = idName(v);
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            CharSequence text = t.getText();
            if (text.length() == 0 && t.getHint() != null) text = "(" + t.getHint() + ")";
            if (text.length() > 0) {
                out.append("  ").append(id == null ? "" : "#" + id + " ").append('"')
                        .append(text.toString().replace('\n', ' ')).append("\"\n");
            }
        } else if (v.isClickable() && id != null) {
            out.append("  #").append(id).append(" (").append(v.getClass().getSimpleName()).append(")\n");
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) describe(g.getChildAt(i), out);
        }
    }

    static String idName(View v) {
        if (v.getId() == View.NO_ID) return null;
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    /** Draws every window on screen into target/screens/screen-N.png and returns that file. */
    public File screenshot() {
        View base = activity().getWindow().getDecorView();
        int w = Math.max(1, base.getWidth()), h = Math.max(1, base.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (View root : roots()) {
            if (root != base) canvas.drawColor(Color.argb(120, 0, 0, 0));
            int[] at = new int[2];
            root.getLocationOnScreen(at);
            canvas.save();
            if (root != base) {
                canvas.translate(Math.max(0, (w - root.getWidth()) / 2f), Math.max(0, (h - root.getHeight()) / 2f));
            }
            root.draw(canvas);
            canvas.restore();
        }
        File dir = new File("target/screens");
        dir.mkdirs();
        File file = new File(dir, "screen-" + (++shots) + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        return file;
    }
}

/*
 * Starts the app's home screen under Robolectric, with native graphics, on a 360 x 640 dp xhdpi
 * screen and the permissions already granted. It then moves the main looper on two seconds so that
 * delayed work runs. It walks the window's view tree and prints each view that has an id or text,
 * indented by depth. Last, it draws the decor view into a bitmap and saves it as a PNG under
 * target.
 */
package mobi.alriro.magovideo;

import android.Manifest;
import android.app.Application;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import mobi.alriro.magovideo.activity.HomeActivity;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (`mvn -q test -Dtest=HomeLauncher`): starts the app from its manifest as a
 * user who allows the permissions, lets 2 s pass, prints what the home screen shows and writes
 * target/home.png. Its name keeps it out of `mvn test`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeLauncher {

    @Test
    public void start() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        // Without these grants the home screen starts a permission request instead, as
        // answerPermissions in HomeActivityTest shows.
        shadowOf(application).grantPermissions(Manifest.permission.WAKE_LOCK, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        // Runs the tasks posted up to two seconds ahead on the paused main looper, so the timed
        // overlay has been handled before the print.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        View root = controller.get().getWindow().getDecorView();
        System.out.println("Application: " + application.getClass().getName());
        print(root, "");
        // setup() has laid out the decor view, so its width and height are not zero and the shot
        // matches the screen.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(shot));
        try (OutputStream out = new FileOutputStream("target/home.png")) {
            // PNG is lossless, so the quality of 100 is ignored.
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/home.png");
    }

    private static void print(View view, String indent) {
        // A view without an id gives an empty id, and a non-TextView gives empty text; the
        // resource lookup runs only for real ids.
        String id = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        // Only views with an id or text print a line and deepen the indent; the others pass the
        // same indent to their children, so the nesting follows the printed views.
        if (!id.isEmpty() || !text.isEmpty()) {
            System.out.println(indent + view.getClass().getSimpleName() + " " + id + text
                    + (view.isShown() ? " visible" : " hidden"));
            indent += "  ";
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}

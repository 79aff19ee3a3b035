package com.lansavan.app;

import com.lansavan.server.LansavanServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

/**
 * The start command's host (see ./start and the README), not a test: surefire runs it only when
 * asked by name. It starts the backend stand-in, then the app as Android does (AppDriver), and
 * after the start and after each action of the optional actions file (-Dactions=FILE) writes the
 * screen's texts and a screenshot to target/start/; once the app has ended, it says so and stops.
 *
 * Actions, one a line: "tap ID_OR_TEXT", "type ID TEXT", "back", "wait MILLIS"; "#" starts a comment.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    private final StringBuilder transcript = new StringBuilder();

    @Test
    public void run() throws Exception {
        LansavanServer server = LansavanServer.start();
        try {
            AppDriver app = AppDriver.launch();
            String actions = System.getProperty("actions", "");
            if (report(app, "start") && !actions.isEmpty()) {
                List<String> lines = Files.readAllLines(new File(actions).toPath(), StandardCharsets.UTF_8);
                for (String line : lines) {
                    line = line.trim();
                    if (line.isEmpty() || line.startsWith("#")) continue;
                    act(app, line);
                    if (!report(app, line)) break;
                }
            }
        } finally {
            File dir = new File("target/start");
            dir.mkdirs();
            Files.write(new File(dir, "transcript.txt").toPath(), transcript.toString().getBytes(StandardCharsets.UTF_8));
            server.stop();
        }
    }

    private static void act(AppDriver app, String line) {
        String[] words = line.split(" ", 3);
        switch (words[0]) {
            case "tap":
                app.tap(line.substring(4).trim());
                break;
            case "type":
                app.type(words[1], words.length > 2 ? words[2] : "");
                break;
            case "back":
                app.back();
                break;
            case "wait":
                app.settle(Long.parseLong(words[1]));
                break;
            default:
                throw new IllegalArgumentException("Unknown action: " + line);
        }
    }

    /** False once the app has ended: no screen is left to show or to act on. */
    private boolean report(AppDriver app, String step) {
        transcript.append(">> ").append(step).append('\n').append(app.screen());
        if (app.activity() == null) {
            transcript.append("   no screen is left: the app has ended\n\n");
            return false;
        }
        transcript.append("   screenshot: ").append(app.screenshot().getPath()).append("\n\n");
        return true;
    }
}

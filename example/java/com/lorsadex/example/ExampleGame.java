/*
 * Plays the example game once on Robolectric. Setup creates and resumes the activity, whose
 * onCreate starts the SDK; back and the teardown follow.
 */
package com.lorsadex.example;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

// Runs the example game on Robolectric: the player opens it, then presses back.
@RunWith(RobolectricTestRunner.class)
public class ExampleGame {

    @Test
    public void play() {
        // Sends android.util.Log output, including the SDK's logs, to the console.
        ShadowLog.stream = System.out;
        ActivityController<ExampleActivity> game = Robolectric.buildActivity(ExampleActivity.class).setup();
        // Back only asks the SDK to exit; the activity finishes in its exit callback.
        game.get().onBackPressed();
        game.pause().stop().destroy();
    }
}

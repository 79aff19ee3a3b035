package com.lansavan.app.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.NotificationManager;

import com.lansavan.app.nui.downloadScreenNew.pojos.localStiragePojoNew.DownloadParentPojo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.objectbox.Box;

@RunWith(RobolectricTestRunner.class)
public class ApplicationTest {

    @Test
    public void processStartsWithOpenStoreAndDownloadChannel() {
        Application app = (Application) RuntimeEnvironment.getApplication();

        assertFalse(app.getBoxStore().isClosed());
        assertNotNull(app.getSystemService(NotificationManager.class).getNotificationChannel("exampleServiceChannel"));

        Box<DownloadParentPojo> box = app.getBoxStore().boxFor(DownloadParentPojo.class);
        DownloadParentPojo movie = new DownloadParentPojo();
        movie.setParentMediaId("t01");
        movie.setParentMediaTitle("First title");
        movie.setDuration(93.5);
        movie.setSingleMedia(true);
        long id = box.put(movie);

        DownloadParentPojo stored = box.get(id);
        assertEquals("t01", stored.getParentMediaId());
        assertEquals("First title", stored.getParentMediaTitle());
        assertEquals(93.5, stored.getDuration(), 0.0);
        assertEquals(true, stored.isSingleMedia());
    }
}

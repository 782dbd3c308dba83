/*
 * Exercises the camera screen with Robolectric shadows that act like a device. DeviceCamera
 * focuses at once and returns a small JPEG, and DeviceRecorder writes a FRAMES-sample MP4 to its
 * output path on stop. @Before registers a back and a front camera, a camcorder profile and
 * mounted storage, and logs a fresh user in. open() waits for the screen's profile answer and only
 * then fires the surface callbacks, since the fake holder does not call them itself. The tests
 * cover picking music, the album, adoption and lost-pet entries, taking and publishing a photo,
 * and recording, joining and publishing two video segments.
 */
package com.xj.jiuze.example.administrator.pet.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.os.Environment;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.EditText;

import com.coremedia.iso.boxes.Container;
import com.coremedia.iso.boxes.SampleDescriptionBox;
import com.coremedia.iso.boxes.sampleentry.VisualSampleEntry;
import com.googlecode.mp4parser.authoring.AbstractTrack;
import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.Sample;
import com.googlecode.mp4parser.authoring.SampleImpl;
import com.googlecode.mp4parser.authoring.TrackMetaData;
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder;
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator;
import com.xj.jiuze.example.administrator.pet.AppTestBase;
import com.xj.jiuze.example.administrator.pet.R;
import com.xj.jiuze.example.administrator.pet.util.LocalData;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The camera screen, with a camera that focuses and shoots a JPEG and a recorder that writes MP4s, as a device's would. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
@Config(shadows = {ShotActivityTest.DeviceCamera.class, ShotActivityTest.DeviceRecorder.class})
public class ShotActivityTest extends AppTestBase {
    // Frames per recorded segment; joining two segments gives 2 * FRAMES = 10 samples, which the
    // recording tests assert.
    static final int FRAMES = 5;

    @Implements(Camera.class)
    public static class DeviceCamera extends ShadowCamera {
        @Implementation
        protected void autoFocus(Camera.AutoFocusCallback callback) {
            // Reports a successful focus synchronously, so the shot can proceed within the same
            // tap.
            callback.onAutoFocus(true, null);
        }

        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            // NATIVE graphics mode makes compress produce real JPEG bytes for this 40×30 frame, so
            // the saved picture file is non-empty.
            Bitmap frame = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
            jpeg.onPictureTaken(out.toByteArray(), null);
        }
    }

    @Implements(MediaRecorder.class)
    public static class DeviceRecorder extends ShadowMediaRecorder {
        @Implementation
        protected void stop() {
            // Lets the shadow record the stop first, then fills the output path with a playable
            // MP4, as a device's recorder leaves one.
            super.stop();
            try {
                writeMp4(getOutputPath(), FRAMES);
            } catch (Exception e) {
                // stop() declares no checked exception, so a failed write is rethrown unchecked
                // and fails the test.
                throw new IllegalStateException(e);
            }
        }
    }

    /** An MP4 of one video track with the given number of frames. */
    static void writeMp4(String path, final int frames) throws Exception {
        final SampleDescriptionBox description = new SampleDescriptionBox();
        VisualSampleEntry avc = new VisualSampleEntry("avc1");
        avc.setWidth(320);
        avc.setHeight(240);
        description.addBox(avc);
        final TrackMetaData meta = new TrackMetaData();
        // A timescale of 30 with every sample lasting 1 unit makes each frame 1/30 s, so 5 frames
        // last 1/6 s.
        meta.setTimescale(30);
        meta.setWidth(320);
        meta.setHeight(240);
        Movie movie = new Movie();
        movie.addTrack(new AbstractTrack("video") {
            public SampleDescriptionBox getSampleDescriptionBox() {
                return description;
            }

            public long[] getSampleDurations() {
                long[] durations = new long[frames];
                Arrays.fill(durations, 1);
                return durations;
            }

            public TrackMetaData getTrackMetaData() {
                return meta;
            }

            public String getHandler() {
                return "vide";
            }

            public List<Sample> getSamples() {
                List<Sample> samples = new ArrayList<>();
                // Each sample is a short buffer that ends with its own index, so the samples are
                // distinct.
                for (int i = 0; i < frames; i++) samples.add(new SampleImpl(ByteBuffer.wrap(new byte[]{0, 0, 0, 1, (byte) i})));
                return samples;
            }

            public void close() {
            }
        });
        // Builds the MP4 box tree and writes it through the file's channel; MovieCreator in the
        // tests reads such files back.
        Container container = new DefaultMp4Builder().build(movie);
        try (FileOutputStream out = new FileOutputStream(path)) {
            container.writeContainer(out.getChannel());
        }
    }

    // Set by @Before to a fresh user; the association tests overwrite it with the logged-in
    // account's uid.
    private String uid;

    @Before
    public void device() throws Exception {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, back);
        ShadowCamera.addCameraInfo(1, front);
        // Registers a CIF profile for camera 0, so the screen finds a profile to configure its
        // recorder from.
        ShadowCamcorderProfile.addProfile(0, CamcorderProfile.QUALITY_CIF,
                ShadowCamcorderProfile.createProfile(10, CamcorderProfile.QUALITY_CIF, 2, 2, 1000000, 30, 352, 288, 3, 96000, 44100, 1));
        // Storage must be mounted for shots and recordings; the photo test unmounts it to see the
        // refusal.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        uid = newUser("13800000141", "secret");
        new LocalData().SaveData(RuntimeEnvironment.getApplication(), "0", uid);
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ShotActivity open() throws Exception {
        return open(Robolectric.buildActivity(ShotActivity.class).setup());
    }

    /** Waits for the profile's answer, then gives the screen its surface, as a device does. */
    private static ShotActivity open(ActivityController<ShotActivity> controller) throws Exception {
        ShotActivity activity = controller.get();
        // pet_number is set only when the profile answer arrives; the surface is handed over after
        // that, as a device would do.
        waitUntil(() -> activity.pet_number != null);
        surface(activity);
        return activity;
    }

    private static void surface(ShotActivity activity) {
        // Calls every callback registered on the fake holder with the real holder, because nothing
        // else would trigger surfaceCreated.
        for (SurfaceHolder.Callback callback : shadowOf(activity.surfaceView).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(activity.surfaceView.getHolder());
        }
    }

    @Test
    public void picksMusicOpensTheAlbumAndTheAdoptionAndLostPetPosts() throws Exception {
        // an association's camera screen: it has the adoption entries
        uid = api("login", "tel", "13900000004", "password", "123456").getJSONObject("data").getString("uid");
        new LocalData().SaveData(RuntimeEnvironment.getApplication(), "0", uid);
        ActivityController<ShotActivity> controller = Robolectric.buildActivity(ShotActivity.class).setup();
        ShotActivity activity = open(controller);
        assertEquals(View.VISIBLE, activity.llLyt.getVisibility());
        click(activity.ivMusic);
        Intent music = shadowOf(activity).getNextStartedActivity();
        assertEquals(MusicActivity.class.getName(), music.getComponent().getClassName());
        // The camera screen is paused and stopped while the music picker is in front, and it must
        // not finish.
        controller.pause().stop();
        assertFalse(activity.isFinishing());
        MusicActivity picker = Robolectric.buildActivity(MusicActivity.class, music).setup().get();
        android.widget.ListView types = (android.widget.ListView) picker.findViewById(R.id.lvType);
        // The music types load from the server; choosing type 0 loads its single song, and
        // choosing that song finishes the picker.
        waitUntil(() -> types.getAdapter().getCount() == 2);
        shadowOf(types).performItemClick(0);
        android.widget.ListView songs = (android.widget.ListView) picker.findViewById(R.id.lvMusic);
        waitUntil(() -> songs.getAdapter().getCount() == 1);
        shadowOf(songs).performItemClick(0);
        assertTrue(picker.isFinishing());
        controller.restart();
        // Hands the picker's result back between restart and resume, in the order a device
        // delivers it.
        shadowOf(activity).receiveResult(music, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        controller.resume();
        // After resuming, the surface is handed over again before the chosen track's name is
        // checked.
        surface(activity);
        assertEquals("已选择音乐:午后", activity.tvMusic.getText().toString());

        click(activity.tvXC);
        Intent album = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReleaseActivity.class.getName(), album.getComponent().getClassName());
        assertEquals("xc", album.getStringExtra("what"));
        // The chosen music's id travels to the album screen.
        assertEquals("1", album.getStringExtra("musicId"));

        click(activity.llPetLY);
        Intent adopt = shadowOf(activity).getNextStartedActivity();
        assertEquals(AdoptActivity.class.getName(), adopt.getComponent().getClassName());
        assertEquals("2", adopt.getStringExtra("type"));
        click(activity.llMore);
        // llMore reveals the lost-pet entry, which opens the notice screen with where "qs".
        assertEquals(View.VISIBLE, activity.llQS.getVisibility());
        click(activity.llQS);
        assertEquals("qs", shadowOf(activity).getNextStartedActivity().getStringExtra("where"));

        // a photo taken now is posted with the music
        click(activity.ivTake);
        Intent photo = shadowOf(activity).getNextStartedActivity();
        // A photo taken after choosing music carries that music's id to the publish screen, and
        // the stored work's music ends with the track's file.
        assertEquals("1", photo.getStringExtra("musicId"));
        ReleaseActivity publish = Robolectric.buildActivity(ReleaseActivity.class, photo).setup().get();
        ((EditText) publish.findViewById(R.id.etWhat)).setText("配乐的照片");
        click(publish.findViewById(R.id.tvSend));
        waitUntil(publish::isFinishing);
        String wid = api("personal_work", "uid", uid).getJSONArray("data").getJSONObject(0).getString("id");
        assertTrue(new JSONObject(api("works_info", "uid", uid, "wid", wid).getString("data")).getString("music").endsWith("afternoon.wav"));
    }

    @Test
    public void anAssociationEndsItsRecordingWithTheStopButton() throws Exception {
        uid = api("login", "tel", "13900000004", "password", "123456").getJSONObject("data").getString("uid");
        new LocalData().SaveData(RuntimeEnvironment.getApplication(), "0", uid);
        ShotActivity activity = open();
        // Tapping tvPS first makes ivTake record video rather than take a photo.
        click(activity.tvPS);
        assertFalse(activity.ivStop.isShown());
        click(activity.ivTake);
        // For an association, the stop button appears once recording starts.
        assertTrue(activity.ivStop.isShown());
        // a pause and a second part: the stop button ends that part, and the joined video is ready at once
        click(activity.ivTake);
        Thread.sleep(1100); // the segments are named by the wall clock's second
        click(activity.ivTake);
        click(activity.ivStop);
        assertFalse(activity.ivStop.isShown());
        assertEquals(View.VISIBLE, activity.videoView.getVisibility());
        assertEquals(View.VISIBLE, activity.tvSure.getVisibility());
        // Stopping joins both segments into a single file whose sample count is the sum of both
        // parts.
        File[] recorded = new File(Environment.getExternalStorageDirectory(), "RecordVideo").listFiles();
        assertEquals(1, recorded.length);
        assertEquals(2 * FRAMES, MovieCreator.build(recorded[0].getPath()).getTracks().get(0).getSamples().size());
    }

    @Test
    public void withoutTheProfileTheScreenRecordsAsAnOrdinaryUser() throws Exception {
        // Points the HTTP proxy at port 1 so the profile request fails; the finally block restores
        // the test server's port for later tests.
        System.setProperty("http.proxyPort", "1");
        try {
            ShotActivity activity = Robolectric.buildActivity(ShotActivity.class).setup().get();
            // Gives the failing request time to answer, with about 25 idles 20 ms apart, since
            // pet_number never arrives to wait on.
            for (int i = 0; i < 25; i++, Thread.sleep(20)) shadowOf(Looper.getMainLooper()).idle();
            surface(activity);
            click(activity.tvPS);
            click(activity.ivTake);
            // Without the profile, the screen behaves as for an ordinary user and shows no stop
            // button.
            assertFalse(activity.ivStop.isShown());
            assertEquals("请先结束录像", clickBusy(activity));
        } finally {
            System.setProperty("http.proxyPort", String.valueOf(server.port()));
        }
    }

    @Test
    public void takesAPhotoAndPublishesItAsAnImageWork() throws Exception {
        // With storage removed, the first shot is refused with a toast asking for a storage card.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        ShotActivity activity = open();
        // an ordinary user has no adoption entries
        assertEquals(View.GONE, activity.llLyt.getVisibility());
        click(activity.ivTake);
        assertEquals("请插入存储卡", ShadowToast.getTextOfLatestToast());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // llTurn is accepted here because no recording is running, unlike in clickBusy.
        click(activity.llTurn);
        click(activity.ivTake);
        assertEquals("拍照成功", ShadowToast.getTextOfLatestToast());
        Intent release = shadowOf(activity).getNextStartedActivity();
        assertEquals("x", release.getStringExtra("what"));
        // The JPEG from DeviceCamera was saved to the path handed to the publish screen.
        assertTrue(new File(release.getStringExtra("pic")).length() > 0);

        ReleaseActivity publish = Robolectric.buildActivity(ReleaseActivity.class, release).setup().get();
        click(publish.findViewById(R.id.tvSend));
        // Sending with no description is refused.
        assertEquals("请输入描述", ShadowToast.getTextOfLatestToast());
        ((EditText) publish.findViewById(R.id.etWhat)).setText("刚拍的");
        click(publish.findViewById(R.id.tvSend));
        waitUntil(publish::isFinishing);
        // After publishing, the "no" entry in LocalData holds "can".
        assertEquals("can", new LocalData().GetStringData(publish, "no"));
        String wid = api("personal_work", "uid", uid).getJSONArray("data").getJSONObject(0).getString("id");
        JSONObject work = new JSONObject(api("works_info", "uid", uid, "wid", wid).getString("data"));
        assertEquals("刚拍的", work.getString("words"));
        // The images field is a JSON array string whose first entry points into the server's
        // uploads.
        assertTrue(new org.json.JSONArray(work.getString("images")).getString(0).contains("/Uploads/"));
    }

    @Test
    public void recordsTwoSegmentsJoinsThemAndPublishesTheVideo() throws Exception {
        ShotActivity activity = open();
        click(activity.tvPS);
        click(activity.ivTake);
        // Records 3 seconds of the first segment before pausing it.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        click(activity.ivTake);
        Thread.sleep(1100); // the segments are named by the wall clock's second
        click(activity.ivTake);
        // While the second segment records, the screen refuses other taps with the asked-for
        // toast.
        assertEquals("请先结束录像", clickBusy(activity));
        // an ordinary user has no stop button: the recording stops itself at 00:10
        for (int i = 0; i < 12 && activity.videoView.getVisibility() != View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        }
        assertEquals(View.VISIBLE, activity.videoView.getVisibility());
        File recorded = new File(Environment.getExternalStorageDirectory(), "RecordVideo");
        // Waits until the joining has left one file with 2 * FRAMES = 10 samples.
        waitUntil(() -> recorded.listFiles().length == 1 && MovieCreator.build(recorded.listFiles()[0].getPath()).getTracks().get(0).getSamples().size() == 2 * FRAMES);

        // the first frame that the device's decoder would give
        ShadowMediaMetadataRetriever.addFrame(recorded.listFiles()[0].getPath(), 1, Bitmap.createBitmap(32, 24, Bitmap.Config.ARGB_8888));
        // Publishing uploads both the video and a cover image taken from the frame registered
        // above.
        click(activity.tvSure);
        waitUntil(activity::isFinishing);
        String wid = api("personal_work", "uid", uid).getJSONArray("data").getJSONObject(0).getString("id");
        JSONObject work = new JSONObject(api("works_info", "uid", uid, "wid", wid).getString("data"));
        assertTrue(work.getString("video").contains("/Uploads/"));
        assertTrue(work.getString("image").contains("/Uploads/"));
    }

    /** A tap that the screen refuses while it records. */
    private static String clickBusy(ShotActivity activity) {
        // Taps llTurn and returns the toast the tap leaves, which is the refusal while a recording
        // runs.
        click(activity.llTurn);
        return ShadowToast.getTextOfLatestToast();
    }
}

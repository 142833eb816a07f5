/*
 * Plays MainActivity through Robolectric and checks what a player would see, hear and keep:
 * start() builds and resumes the activity, frames(count) moves the main looper forward 20 ms per
 * frame, which is the gap the Engine class here waits between frames, and tap() turns camera
 * coordinates into real touch events. Because the game keeps its state in private and static
 * fields, the helpers read them by reflection and name. Every test calls start() first, since
 * controller and activity are only set there. The record is kept in the app's database, so a later
 * test can read what an earlier game in the same test stored.
 */
package com.obnodex.car1;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;
import java.util.List;

import org.andengine.audio.music.Music;
import org.andengine.engine.handler.physics.PhysicsHandler;
import org.andengine.entity.Entity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/** Plays the game as a player does: the activity started by Robolectric, frames, taps. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * Kept so a test can pause, resume, stop or destroy the same activity later.
	 */
	private ActivityController<MainActivity> controller;
	private MainActivity activity;

	private void start() {
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		// Runs the work that setup posted on the main looper, so the scene and its first state
		// exist before any assert.
		shadowOf(getMainLooper()).idle();
	}

	private void frames(int count) {
		// 20 ms per frame to match the engine's frame gap, so frames(50) is one second and
		// frames(150) three.
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20L * count));
	}

	/** Taps the screen at camera coordinates (480x800 stretched over the view). */
	private void tap(float x, float y) {
		// The first child of the content view is taken as the game's surface; its size is what the
		// engine scales touches by.
		View surface = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		int[] at = new int[2];
		surface.getLocationInWindow(at);
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP }) {
			// Example: on a 960x1600 view, tap(240, 400) gives 240*960/480 = 480 and 400*1600/800
			// = 800, plus the view's place in the window, because the event enters at the decor
			// view in window coordinates.
			MotionEvent event = MotionEvent.obtain(0, 0, action, at[0] + x * surface.getWidth() / 480, at[1] + y * surface.getHeight() / 800, 0);
			activity.getWindow().getDecorView().dispatchTouchEvent(event);
			event.recycle();
		}
	}

	/**
	 * The type T is taken on trust: asking for a field as the wrong type fails with a
	 * ClassCastException where the value is used.
	 */
	private <T> T field(Object owner, String name) {
		return ReflectionHelpers.getField(owner, name);
	}

	private <T> T field(String name) {
		return field(activity, name);
	}

	private static <T> T stat(String name) {
		return ReflectionHelpers.getStaticField(MainActivity.class, name);
	}

	private Entity car() {
		return field("Araba");
	}

	private Entity obstacle(int number) {
		return field("Araba" + number);
	}

	private PhysicsHandler physics(Entity obstacle) {
		return field(obstacle, "mPhysicsHandler");
	}

	private boolean visible(String sprite) {
		return field(stat(sprite), "mVisible");
	}

	private String text(Object text) {
		return field(text, "mText").toString();
	}

	private boolean music(String name) {
		return this.<Music>field(name).isPlaying();
	}

	/** There is no audio device, so the test ends the start music as the player would hear it end. */
	private void startMusicEnds() {
		// The Music class here never ends a track, so the test calls the listener the game
		// registered, passing null for the player.
		this.<MediaPlayer.OnCompletionListener>field(field("Music_Start"), "mOnCompletionListener").onCompletion(null);
	}

	/** Drops an obstacle on the player's car. */
	private void crash() {
		// Putting obstacle 2 on the car's own position makes their rectangles overlap, and one
		// frame lets the game see the crash.
		obstacle(2).setPosition(car().getX(), car().getY());
		frames(1);
	}

	/** Lets an obstacle leave the bottom of the screen. */
	private void pass() {
		// 801 is just past the bottom of the 800-high camera.
		obstacle(2).setPosition(0, 801);
		frames(1);
	}

	private void gameOver() {
		// The tests show one life sprite hidden per crash, three in all, and the fourth crash
		// ending the game.
		for (int i = 0; i < 4; i++)
			crash();
	}

	/** All five obstacles are above the screen and moving down. */
	private void assertObstaclesFall() {
		// The obstacles are the fields Araba2 to Araba6.
		for (int i = 2; i <= 6; i++)
			assertTrue(obstacle(i).getY() < 0 && physics(obstacle(i)).getVelocityY() > 0);
	}

	@Test
	public void startShowsTheRoadAndPlaysTheStartMusic() {
		start();
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
		assertEquals(243, car().getX(), 0);
		assertEquals(648, car().getY(), 0);
		assertObstaclesFall();
		assertTrue(visible("SP_Hak1") && visible("SP_Hak2") && visible("SP_Hak3"));
		assertEquals("0", text(stat("Puan_Text")));
		Object scene = field("scene");
		assertEquals(5, ((List<?>) field(scene, "mTouchAreas")).size());
		assertEquals(5, ((List<?>) field(field(scene, "mBackground"), "mParallaxEntities")).size());
		assertTrue(music("Music_Start"));
		assertFalse(music("Music_Araba"));

		startMusicEnds();
		assertTrue(music("Music_Araba"));
	}

	@Test
	public void sagAndSolMoveOneLaneUpToTheEdges() {
		start();
		// From 243 two taps reach the right edge at 403; the third tap must leave it there.
		float[] sag = { 323, 403, 403 };
		for (float x : sag) {
			tap(414, 683);
			assertEquals(x, car().getX(), 0);
		}
		// Lanes are 80 apart except the last step, 83 to 2; the sixth tap checks the left edge
		// holds.
		float[] sol = { 323, 243, 163, 83, 2, 2 };
		for (float x : sol) {
			tap(66, 683);
			assertEquals(x, car().getX(), 0);
		}
	}

	@Test
	public void ileriAndGeriMoveTheCarTenPixels() {
		start();
		tap(51, 56);
		assertEquals(638, car().getY(), 0);
		tap(51, 176);
		assertEquals(648, car().getY(), 0);
	}

	@Test
	public void theCarNeverLeavesTheScreen() {
		start();
		// 70 taps of 10 would be 700, more than the 648 start, so the top limit at 0 is surely
		// reached.
		for (int i = 0; i < 70; i++) {
			tap(51, 56);
			assertTrue(car().getY() >= 0);
		}
		assertEquals(0, car().getY(), 0);
		for (int i = 0; i < 70; i++) {
			tap(51, 176);
			assertTrue(car().getY() <= 648);
		}
		assertEquals(648, car().getY(), 0);
	}

	@Test
	public void anObstacleLeavingTheBottomComesBackAndScores() {
		start();
		for (int i = 1; i <= 10; i++) {
			pass();
			// Each pass adds 5 points and 10 speed: after the third pass the score is 15 and Hiz
			// is 230.
			float speed = 200 + 10 * i;
			assertEquals(5 * i, (int) stat("Puan"));
			assertEquals(Integer.toString(5 * i), text(stat("Puan_Text")));
			assertEquals(speed, (float) stat("Hiz"), 0);
			Entity obstacle = obstacle(2);
			float velocity = physics(obstacle).getVelocityY();
			assertTrue(obstacle.getY() < 0);
			// Left three lanes: upright at double speed; right three: turned, at the speed.
			boolean left = obstacle.getX() < 240;
			assertEquals(left ? 0 : 180, (float) field(obstacle, "mRotation"), 0);
			float factor = left ? 2 : 1;
			// Example: after the first pass the speed is 210, so a left obstacle moves at 420 up
			// to but not including 620.
			assertTrue(velocity >= speed * factor && velocity < (speed + 100) * factor);
		}
	}

	@Test
	public void overlappingObstaclesPutTheUpperAboveAndSwapSpeeds() {
		start();
		Entity lower = obstacle(2); // 132 high
		Entity upper = obstacle(3); // 140 high
		for (int round = 0; round < 2; round++) {
			lower.setPosition(100, 300);
			upper.setPosition(100, 250);
			physics(lower).setVelocityY(100);
			physics(upper).setVelocityY(400);
			frames(1);
			assertEquals(400, physics(lower).getVelocityY(), 0);
			assertEquals(100, physics(upper).getVelocityY(), 0);
			// One frame is 0.02 s, so the lower one moves 400*0.02 = 8 to 308; in the first round
			// the upper one is set at 300 - 140 - 5 = 155 and moves 2 to 157.
			assertEquals(300 + 400 * 0.02f, lower.getY(), 0.01);
			assertEquals(300 - upper.getHeight() - 5 + 100 * 0.02f, upper.getY(), 0.01);
			// The second round checks the other branch: the upper one is the first argument.
			Entity swap = lower;
			lower = upper;
			upper = swap;
		}
	}

	@Test
	public void aCrashCostsALifeAndStartsAgain() {
		start();
		startMusicEnds();
		pass();
		crash();
		// The pass raised Hiz to 210; the crash puts it back to 200.
		assertEquals(200, (float) stat("Hiz"), 0);
		assertEquals(1, (int) field(field("Sound_Carpma"), "mPlayCount"));
		assertFalse(music("Music_Araba"));
		assertTrue(music("Music_Start"));
		assertFalse(visible("SP_Hak3"));
		assertTrue(visible("SP_Hak2"));
		assertObstaclesFall();
		crash();
		assertFalse(visible("SP_Hak2"));
		assertTrue(visible("SP_Hak1"));
	}

	@Test
	public void theFourthCrashEndsTheGameAndStoresABeatenRecord() {
		start();
		// 995 plus the 5 from one pass makes 1000, above the stored record.
		ReflectionHelpers.setStaticField(MainActivity.class, "Puan", 995);
		pass();
		gameOver();
		assertTrue(visible("SP_Restart"));
		assertEquals("Max 1000", text(field("mRekorText")));
		// The name and version given are ignored by Database, so this reads the same file the game
		// wrote.
		assertEquals("1000", new Database(activity, "", null, 0).MaxPuan().get("Puan"));
		List<?> children = field(field("scene"), "mChildren");
		assertTrue(children.contains(field("mGameOverText")) && children.contains(field("mRekorText")));
		// 150 frames are three seconds; the asserts below expect the obstacles to have stopped
		// above the screen and the text to have reached scale 2 and rotation 720.
		frames(150);
		for (int i = 2; i <= 6; i++) {
			assertTrue(obstacle(i).getY() < 0);
			assertEquals(0, physics(obstacle(i)).getVelocityY(), 0);
		}
		assertEquals(2, (float) field(field("mGameOverText"), "mScale"), 0.001);
		assertEquals(720, (float) field(field("mGameOverText"), "mRotation"), 0);
	}

	@Test
	public void restartStartsANewGame() {
		start();
		pass();
		gameOver();
		tap(240, 82);
		assertFalse(visible("SP_Restart"));
		assertEquals("0", text(stat("Puan_Text")));
		assertEquals(200, (float) stat("Hiz"), 0);
		assertTrue(visible("SP_Hak1") && visible("SP_Hak2") && visible("SP_Hak3"));
		List<?> children = field(field("scene"), "mChildren");
		assertFalse(children.contains(field("mGameOverText")) || children.contains(field("mRekorText")));
		assertObstaclesFall();
	}

	@Test
	public void theRecordOutlivesTheGameAndANewLaunchPlaysAgain() {
		start();
		pass();
		pass();
		gameOver();
		// The activity is destroyed and a new one built, so only what the database holds carries
		// over: two passes stored 10.
		controller.pause().stop().destroy();

		start();
		assertObstaclesFall();
		pass();
		assertEquals("5", text(stat("Puan_Text")));
		gameOver();
		// The second game scored only 5, so the record of 10 from the first game stays.
		assertEquals("Max 10", text(field("mRekorText")));
	}

	@Test
	public void leavingPausesTheMusicAndComingBackResumesTheEngineSound() {
		start();
		controller.pause();
		assertFalse(music("Music_Start"));
		assertFalse(activity.isGameRunning());
		controller.resume();
		assertTrue(music("Music_Araba"));
		assertTrue(activity.isGameRunning());
	}

	@Test
	public void seritDegistirPutsTheCarInTheLaneUnderX() {
		start();
		// The pairs show where the lane boundary falls: 160 still gives 83, 161 already 163.
		float[][] cases = { { 50, 2 }, { 160, 83 }, { 161, 163 }, { 300, 243 }, { 460, 403 } };
		for (float[] c : cases) {
			activity.Serit_Degistir(c[0]);
			assertEquals(c[1], car().getX(), 0);
		}
	}

	@Test
	public void theRoadMarkingsScrollFiveASecond() {
		start();
		Object background = field(field("scene"), "mBackground");
		float before = field(background, "mParallaxValue");
		frames(50);
		// 50 frames make one second, and the parallax value is expected to grow by 5 in it; 0.01
		// allows for float sums over many frames.
		assertEquals(before + 5, (float) field(background, "mParallaxValue"), 0.01);
	}
}

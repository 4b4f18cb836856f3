package com.melteto.yongche;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.map.Marker;
import com.melteto.yongche.entity.MakerInfo;
import com.melteto.yongche.entity.UserInfo;
import com.melteto.yongche.show.Guidance;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.GraphicsEnvironment;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * The app's start: the manifest's launcher under Robolectric, on the replacement server. It prints each screen
 * that opens with the texts it shows and writes target/screen.png of the last one (README: the start command).
 */
@Config(qualifiers = "xxhdpi")
public class AppStartTest extends AppTest {

	/**
	 * Starts at the manifest's launcher and expects the splash to finish itself. It then opens
	 * every activity started after that until none is left. Location and Guidance must both open,
	 * and the map must end with at least two markers.
	 */
	@Test
	public void launcherOpensLocationWithGuidanceAndTheSites() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.melteto.yongche");
		// Null when the manifest declares no launcher activity for this package.
		assertNotNull(launch);
		MapSteps.fresh();
		// the splash's drop animation restarts itself on every end: frames wait for the clock while it shows
		ShadowChoreographer.setPaused(true);
		ActivityController<? extends Activity> splash = Robolectric.buildActivity(Class.forName(
				launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup();
		Activity screen = splash.get();
		show(screen);
		later(3000);
		// The splash must have finished itself by this point.
		assertTrue(screen.isFinishing());
		// the drop would restart for ever once frames run freely: let it end; then let the frame the paused
		// Choreographer still owes run, or its traversal barrier holds every message after it (the location fix)
		screen.findViewById(R.id.iv_main_dw).getAnimation().setAnimationListener(null);
		splash.pause().stop().destroy();
		ShadowChoreographer.setPaused(false);
		later(100);
		Location location = null;
		Guidance guidance = null;
		Intent i;
		// Activities the splash started come first, then next() is called until it returns null.
		while ((i = shadowOf(screen).getNextStartedActivity()) != null
				|| (i = next()) != null) {
			// An intent with no component is for another app; it is printed and skipped.
			if (i.getComponent() == null) {
				System.out.println("== (outside the app) " + i);
				continue;
			}
			Class<? extends Activity> cls = Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class);
			Activity opened = start(cls, i);
			show(opened);
			if (opened instanceof Location) {
				location = (Location) opened;
			} else if (opened instanceof Guidance) {
				guidance = (Guidance) opened;
			}
		}
		assertNotNull(location);
		assertNotNull(guidance);
		// The guidance button must close that page.
		click(guidance, R.id.btn_guidance);
		assertTrue(guidance.isFinishing());
		// A final copy so the lambda can use it.
		final Location map = location;
		await(() -> markers(map).size() > 1);
		show(map);
		draw(map, "target/screen.png");
		System.out.println("wrote target/screen.png");
	}

	static List<Marker> markers(Location location) {
		return location.mMapView.getMap().getMarkers();
	}

	/**
	 * Draws the screen at a phone's size into a PNG with Java's own graphics: each view's colour, its text, the markers
	 * with their names (Robolectric draws pixels only with its native graphics, which not every machine has; Chinese
	 * text needs a CJK font such as Debian's fonts-wqy-microhei).
	 */
	static void draw(Activity a, String path) throws Exception {
		View root = a.getWindow().getDecorView();
		// A fixed 1080×1920 px phone screen at xxhdpi. measure and layout give every view its size
		// and place.
		root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 1080, 1920);
		// RGB only: alpha is dropped, and unpainted areas stay black.
		BufferedImage image = new BufferedImage(1080, 1920, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
		draw(g, root);
		ImageIO.write(image, "png", new File(path));
	}

	/**
	 * The first installed font that can show Chinese. The size-1 fallback is only a base, since
	 * draw derives the real size.
	 */
	static final Font CJK = Arrays.stream(GraphicsEnvironment.getLocalGraphicsEnvironment().getAllFonts())
			.filter(f -> f.canDisplay('站')).findFirst().orElse(new Font(Font.SANS_SERIF, Font.PLAIN, 1));

	/**
	 * The parent is drawn before its children, so they paint over it. A view that isn't VISIBLE is
	 * skipped along with all its children.
	 */
	static void draw(Graphics2D g, View v) {
		if (v.getVisibility() != View.VISIBLE)
			return;
		int[] at = new int[2];
		v.getLocationOnScreen(at);
		String text = v instanceof TextView ? ((TextView) v).getText().toString() : "";
		// Views without text use 36 px, which sizes the marker labels.
		float size = v instanceof TextView ? ((TextView) v).getTextSize() : 36;
		g.setFont(CJK.deriveFont(size));
		// Only plain colour backgrounds are filled and image views are grey; other views stay
		// transparent.
		Color fill = v.getBackground() instanceof ColorDrawable ? new Color(((ColorDrawable) v.getBackground()).getColor(), true)
				: v instanceof ImageView ? Color.LIGHT_GRAY : null;
		if (v.getTag() instanceof Marker) {// a marker (its picture is blank here): blue, with the site's or the area's name
			Bundle x = ((Marker) v.getTag()).getExtraInfo();
			// No extra info means the user's own marker. Otherwise the title comes from the
			// "marker" entry, or from the "user" entry when there is none.
			text = x == null ? "我" : x.containsKey("marker") ? ((MakerInfo) x.get("marker")).getTitle() : ((UserInfo) x.get("user")).title;
			fill = new Color(0xFF1E88E5);
		}
		if (fill != null) {
			g.setColor(fill);
			// The fill is widened to the text and is at least size + 8 tall, so labels on empty
			// views still show.
			g.fillRect(at[0], at[1], Math.max(v.getWidth(), g.getFontMetrics().stringWidth(text)), Math.max(v.getHeight(), (int) size + 8));
		}
		if (!text.isEmpty()) {
			// Marker labels are not TextViews, so they are drawn white.
			g.setColor(v instanceof TextView ? new Color(((TextView) v).getCurrentTextColor(), true) : Color.WHITE);
			String[] lines = text.split("\n");
			for (int i = 0; i < lines.length; i++)
				g.drawString(lines[i], at[0] + v.getPaddingLeft(), at[1] + v.getPaddingTop() + (i + 1) * size);
		}
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				draw(g, ((ViewGroup) v).getChildAt(i));
	}

	static void show(Activity a) {
		System.out.println("== " + a.getClass().getSimpleName() + ": " + texts(a.getWindow().getDecorView()));
	}
}

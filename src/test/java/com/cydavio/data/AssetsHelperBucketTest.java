/*
 * Checks that AssetsHelper.load picks its asset bucket from the screen height and density. For
 * each row of a table it stubs both values on the spied Gdx.graphics and reloads on the GL thread.
 * It then compares the bucket name, the assumed world size, one atlas region's width and three
 * font line heights with the row. The expected line heights come from fonts built fresh from the
 * same typeface.
 */
package com.cydavio.data;

import static com.cydavio.GameHarness.*;
import static org.junit.Assert.*;
import static org.mockito.Mockito.*;

import org.junit.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;

public class AssetsHelperBucketTest {

	/** The line height of the device fonts' typeface at a size. */
	static float lineHeight(int size) {
		// Builds a font and so creates GL textures, which is why every caller wraps this method in
		// gl().
		FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal("data/myfont.ttf"));
		float height = generator.generateFont(size, AssetsHelper.FONT_CHARACTERS, false).getLineHeight();
		generator.dispose();
		return height;
	}

	@Test
	public void loadPicksTheBucketFromTheScreenHeightAndDensity() throws Exception {
		startDevice(mock(IActivityRequestHandler.class));
		// Needed for the spy it puts in Gdx.graphics, which the doReturn calls below stub.
		useMockInput();
		// Each bucket is reached from more than one pair, e.g. 480 px at 1.5 and 800 px at 1.0
		// both expect hdpi.
		Object[][] cases = { // height, density, bucket, assumed width and height, normal font size
				{320, 1.0f, "ldpi", 240, 320, 12}, {320, 1.5f, "mdpi", 320, 480, 18},
				{480, 0.75f, "ldpi", 240, 320, 12}, {480, 1.0f, "mdpi", 320, 480, 18},
				{480, 1.5f, "hdpi", 480, 800, 24}, {480, 2.0f, "xdpi", 640, 960, 36},
				{800, 1.0f, "hdpi", 480, 800, 24}, {800, 1.5f, "xdpi", 640, 960, 36},
				{1280, 0.75f, "hdpi", 480, 800, 24}, {1280, 2.0f, "xdpi", 640, 960, 36}};
		for (Object[] c : cases) {
			String at = c[0] + " px at density " + c[1];
			glRun(() -> {
				// A stub on the spy lasts for every later call, so each row's height and density
				// hold until the next row replaces them.
				doReturn(c[0]).when(Gdx.graphics).getHeight();
				doReturn(c[1]).when(Gdx.graphics).getDensity();
				AssetsHelper.load();
			});
			// assertSame compares by identity, so usesDpi must hold the interned literal itself,
			// not merely an equal string.
			assertSame(at, c[2], AssetsHelper.usesDpi);
			assertEquals(at, c[3], AssetsHelper.assumedWidth);
			assertEquals(at, c[4], AssetsHelper.assumedHeight);
			assertEquals(at, (int) c[3], AssetsHelper.allTexture.findRegion("mainmenubg").getRegionWidth());
			int normal = (Integer) c[5];
			assertEquals(at, gl(() -> lineHeight(normal)), AssetsHelper.fontNorm.getLineHeight(), 0);
			// Integer division on both parts: 18 / 2 + 18 / 12 = 9 + 1 = 10, and 12 gives 6 + 1 =
			// 7.
			assertEquals(at, gl(() -> lineHeight(normal / 2 + normal / 12)), AssetsHelper.fontSmall.getLineHeight(), 0);
			assertEquals(at, gl(() -> lineHeight(normal * 2)), AssetsHelper.fontVeryLarge.getLineHeight(), 0);
		}
	}
}

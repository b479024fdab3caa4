/*
 * Finds a pattern in a binary image by scanning rows for runs of alternating set and unset pixels
 * whose lengths match fixed ratios. locatePatterns runs two vertical scans, the second starting
 * from a point found by the first, and merges the corner points of both into one eight-slot array.
 * scanPatternRow finds the first and last rows of a vertical band of matching rows, findRatioRun
 * matches a single row, and ratioError scores run lengths against a ratio set.
 */
package app.pattern;

import bitimage.BitImage;
import geometry.ImagePoint;

import java.util.ArrayList;
import java.util.Arrays;

public final class PatternLocator
{
	/**
	 * The order arrays map the four points from each scan into slots of the eight-slot result. The
	 * ratio arrays give expected relative run lengths, starting with a set-pixel run; firstRatios
	 * is eight runs totalling 17 units.
	 */
	public static final int[]
			firstOrder = new int[] { 0, 4, 1, 5 }, // ordering of new entries as indices into the patterns array
			secondOrder = new int[] { 6, 2, 7, 3 },
			firstRatios = new int[] { 8, 1, 1, 1, 1, 1, 1, 3 },
			secondRatios = new int[] { 7, 1, 1, 3, 1, 1, 1, 2, 1 };
	
	public static ArrayList<ImagePoint[]> locatePatterns(BitImage image)
	{
		ArrayList<ImagePoint[]> result = new ArrayList<>();
		int h = image.height;
		// An image with no rows yields an empty list.
		if (h > 0) {
			ImagePoint[] patterns = new ImagePoint[8];
			int w = image.width;
			
			int startX = 0, startY = 0;
			ImagePoint[] top = scanPatternRow(image, h, w, startX, startY, firstRatios);
			for (int i = 0; i < firstOrder.length; i++) {
				patterns[firstOrder[i]] = top[i];
			}
			// patterns[4] is top[1], the right end of the first scan's top row; if the first scan
			// fails it is null and the second scan starts from the origin.
			ImagePoint toppestLeftPoint = patterns[4];
			if (toppestLeftPoint != null) {
				startX = (int) toppestLeftPoint.x;
				startY = (int) toppestLeftPoint.y;
			}
			// The second scan starts at that row and searches each row from that x to the right
			// edge.
			ImagePoint[] bottom = scanPatternRow(image, h, w, startY, startX, secondRatios);
			for (int i = 0; i < secondOrder.length; i++) {
				patterns[secondOrder[i]] = bottom[i];
			}
			
			// At most one array is added, and only when the first scan succeeded (patterns[0]) or
			// the second did (patterns[3] is its last-row right end); a scan's points are either
			// all set or all null.
			if (patterns[0] != null)
				result.add(patterns);
			else if (patterns[3] != null)
				result.add(patterns);
		}
		return result;
	}
	
	// Finds the x-range on row y whose alternating runs match the given ratios; null if none.
	public static int[] findRatioRun(BitImage image, int startX, int y, int endX, int[] patternRatios, int[] scratchRuns)
	{
		// Clear counters
		Arrays.fill(scratchRuns, 0, scratchRuns.length, 0);
		
		// step back over at most three set pixels left of the start
		int x = startX;
		// The back-step moves at most three pixels, only through set pixels, and never below x =
		// 0, so a run that starts just left of startX is still caught.
		int backSteps = 0;
		while (image.get(x, y) && x > 0) {
			if (backSteps++ >= 3)
				break;
			x--;
		}
		
		final int patternSize = patternRatios.length;
		int outerStartX = x;
		int currentRuns = 0;
		// Run 0 counts set pixels: with isWhite false, set pixels accumulate, and an unset first
		// pixel opens run 1 with run 0 left at zero, so even runs stay set and odd runs unset.
		boolean isWhite = false;
		for (; x < endX; x++) {
			if (image.get(x, y) != isWhite) {
				scratchRuns[currentRuns]++; // accumulate
			}
			else {
				// All runs are filled and this pixel would open a new one, so the window is scored
				// before it is extended.
				if (currentRuns == patternSize - 1) { // if all runs are in accord
					if (ratioError(scratchRuns, patternRatios) < 0.42f) // now tolerable?
						return new int[] { outerStartX, x };
					// No match: the first two runs (one set, one unset) are dropped, so the window
					// slides while run 0 stays a set run, and outerStartX moves past the dropped
					// pixels.
					outerStartX += scratchRuns[0] + scratchRuns[1];
					System.arraycopy(scratchRuns, 2, scratchRuns, 0, currentRuns - 1);
					scratchRuns[currentRuns - 1] = 0;
					scratchRuns[currentRuns] = 0; // 再利用のための初期化
					currentRuns--;
				}
				else
					currentRuns += 1;
				// The current pixel starts a new run of length one in the opposite colour.
				scratchRuns[currentRuns] = 1;
				isWhite = !isWhite;
			}
		}
		// trailing
		if (currentRuns == patternSize - 1
			&& ratioError(scratchRuns, patternRatios) < 0.42f)
			return new int[] { outerStartX, x - 1 };
		return null;
	}
	
	/**
	 * Returns four points: the left and right run ends on the first matching row, then on the last
	 * matching row. All four are null unless the band spans at least ten rows. scratchRuns is
	 * shared by every findRatioRun call, which clears it first.
	 */
	public static ImagePoint[] scanPatternRow(BitImage image, int h, int w, int startY, int startX,
			final int[] patternRatios)
	{
		ImagePoint[] found = new ImagePoint[4];
		int y = startY;
		boolean obtained = false;
		
		int[] scratchRuns = new int[patternRatios.length];
		
		// Rows are probed every five rows, and the same value limits how far run ends may drift
		// between adjacent rows.
		final int stepSize = 5;
		while (y < h) {
			int[] outerRun = findRatioRun(image, startX, y, w,
					patternRatios, scratchRuns);
			if (outerRun != null) {
				
				// A probe hit can lie up to four rows below the band's real top, so the scan walks
				// upward while the row above still matches.
				while (y > 0) {
					int[] extend = findRatioRun(image, startX, y - 1, w,
							patternRatios, scratchRuns);
					if (extend != null) {
						y--;
						outerRun = extend;
					}
					else
						break;
				}
				
				found[0] = new ImagePoint(outerRun[0], y);
				found[1] = new ImagePoint(outerRun[1], y);
				obtained = true;
				break;
			}
			y += stepSize;
		}
		final int firstRow = y;
		y++;
		
		if (obtained) {
			// linear search with inner state
			int[] outerRun = { (int) found[0].x, (int) found[1].x };
			
			int countBelow = 0;
			for (; y < h; y++) {
				// Each lower row is searched from the previous run's left end and accepted only if
				// both ends move by fewer than five pixels.
				int[] innerRun = findRatioRun(image, outerRun[0], y, w,
						patternRatios, scratchRuns);
				if (innerRun != null
					&& (Math.abs(outerRun[0] - innerRun[0]) < stepSize)
					&& (Math.abs(outerRun[1] - innerRun[1]) < stepSize))
				{
					outerRun = innerRun;
					countBelow = 0;
					continue;
				}
				// Gaps are tolerated: the scan stops at the 27th consecutive row without a match,
				// when countBelow first exceeds 25.
				if (countBelow > stepSize * stepSize)
					break;
				countBelow++;
			}
			
			// Backs up over the counted misses to the last matching row. Example: a last match at
			// row m followed by 26 misses breaks with y at m + 27, and this returns it to m; the
			// same holds when the loop ends at h.
			y -= countBelow + 1;
			found[2] = new ImagePoint(outerRun[0], y);
			found[3] = new ImagePoint(outerRun[1], y);
		}
		// Example: a band covering rows 40 to 48 gives 8 and is discarded, while rows 40 to 50 are
		// kept. When nothing was found, y is firstRow + 1, so this clears as well.
		if (y - firstRow < 10)
			Arrays.fill(found, null);
		
		return found;
	}
	
	/**
	 * Scores run lengths against expected ratios, where 0 is a perfect fit and infinity is a
	 * rejection; both arrays must have the same length.
	 */
	public static float ratioError(int[] actual, int[] expected)
	{
		final int n = actual.length;
		int pixels = 0, delta = 0;
		for (int i = 0; i < n; i++) {
			pixels += actual[i];
			delta += expected[i];
		}
		
		// Each ratio unit needs at least one pixel, so a total below the ratio sum is rejected.
		if (pixels < delta)
			return Float.POSITIVE_INFINITY;
		
		// Pixels per ratio unit. Example: the expected runs 8,1,1,1,1,1,1,3 sum to 17, so 34
		// measured pixels give 2.
		float coarseness = (float) pixels / delta;
		
		// A single run that is off by more than 0.8 units rejects the whole set.
		float maxDelta = coarseness * 0.8f;
		float deltas = 0f;
		for (int i = 0; i < n; i++) {
			int measured = actual[i];
			float ideal = expected[i] * coarseness;
			float d = measured > ideal ? measured - ideal : ideal - measured;
			if (d > maxDelta)
				return Float.POSITIVE_INFINITY;
			deltas += d;
		}
		// Total absolute deviation per pixel. Example: runs 17,2,2,2,2,2,2,5 against the ideal
		// 16,2,2,2,2,2,2,6 deviate by 1 + 1 = 2, giving 2/34 ≈ 0.059, under findRatioRun's 0.42
		// limit.
		return deltas / pixels;
	}
}

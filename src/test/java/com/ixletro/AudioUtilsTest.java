/*
 * Unit tests of AudioUtils' millisecond conversions, whose inputs show truncation to whole
 * seconds.
 */
package com.ixletro;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class AudioUtilsTest {
	private final AudioUtils utils = new AudioUtils();

	@Test
	public void formatDurationPadsSecondsAndShowsHoursOnlyFromAnHour() {
		// 5400 ms shows 0:05, so part seconds are dropped; 3725000 ms is 1 h 2 min 5 s.
		assertEquals("0:05", utils.formatDuration(5400));
		assertEquals("12:30", utils.formatDuration(750000));
		assertEquals("1:2:05", utils.formatDuration(3725000));
	}

	@Test
	public void progressPercentCountsWholeSecondsAndIsZeroForAClipUnderASecond() {
		// 45300 of 90000 ms is 45 of 90 whole seconds, giving 50.
		assertEquals(50, utils.progressPercent(45300, 90000));
		assertEquals(0, utils.progressPercent(500, 800));
	}

	@Test
	public void percentOfKeepsWholeSeconds() {
		// 90500 ms counts as 90 s, so half is 45000.
		assertEquals(45000, utils.percentOf(50, 90500));
		assertEquals(7000, utils.percentOf(75, 10000));
	}
}

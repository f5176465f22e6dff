// Stand-in for OpenFeint's Dashboard (no UI; counts openings); see README "Stand-ins".
package com.openfeint.api.ui;

import java.util.concurrent.atomic.AtomicInteger;

/** The OpenFeint dashboard. open() only counts how often it was opened. */
public class Dashboard {
	private static final AtomicInteger sOpenCount = new AtomicInteger();

	private Dashboard() {
	}

	public static void open() {
		sOpenCount.incrementAndGet();
	}

	public static int getOpenCount() {
		return sOpenCount.get();
	}

	public static void resetOpenCount() {
		sOpenCount.set(0);
	}
}

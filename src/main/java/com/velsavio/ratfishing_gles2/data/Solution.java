/*
 * Holds the solution value that ParsingGameData.parseSolution parses to an int. It is 0 until set.
 */
package com.velsavio.ratfishing_gles2.data;

public class Solution {

	public int getSolution() {
		return solution;
	}

	public void setSolution(int solution) {
		this.solution = solution;
	}

	public int solution;
}

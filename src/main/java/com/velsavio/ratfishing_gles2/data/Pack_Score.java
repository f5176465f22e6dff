/*
 * Pairs a pack number with its saved score string. ParsingGameData.parseScore creates one for each
 * pack_N entry and numbers them from 1.
 */
package com.velsavio.ratfishing_gles2.data;

public class Pack_Score {
	public int pack ;
	public String Score ;
	
	public Pack_Score(int pack,String Score) {
		this.pack=pack;
		this.Score=Score;
	}
	
	public int getPack() {
		return pack;
	}
	public void setPack(int pack) {
		this.pack = pack;
	}
	public String getScore() {
		return Score;
	}
	public void setScore(String score) {
		Score = score;
	}
	
}

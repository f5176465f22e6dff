/*
 * Keeps every parsed round in the order ParsingGameData.parseFull added them, and can mark a
 * pack's first round as achieved.
 */
package com.velsavio.ratfishing_gles2.data;

import java.util.ArrayList;

public class Full {
	
	private ArrayList<FullRound> mFullRoundList=new ArrayList<FullRound>();
	
	public ArrayList<FullRound> getFullRoundList(){
		return mFullRoundList;
	}
	
	/**
	 * Matches by string, so with pack 3 only a round whose mPack is exactly "3" and whose mLevel
	 * is "1" changes.
	 */
	public void setVisible_round_1(int pack){
		for(FullRound round : mFullRoundList){
			if(round.getmLevel().equals("1")&&round.getmPack().equals(String.valueOf(pack))){
				round.setmAchieve("true");
			}
		}
	}
}

/*
 * Turns a raw JSON save string into a GameData. The constructor only stores the string and creates
 * an empty GameData, and parsing then runs each section reader in a fixed order. Every reader
 * takes one top-level object by key from mJsonObject and writes into the matching GameData part.
 * Because the readers share mJsonObject, they work only after parsing has set it. Calling parsing
 * twice appends the list sections a second time to the same GameData.
 */
package com.velsavio.ratfishing_gles2.data;

import org.json.JSONException;
import org.json.JSONObject;

public class ParsingGameData {
	public JSONObject mJsonObject;

	private String mRawData;
	private GameData mGameData;
	
	public ParsingGameData(String raw_data){
		this.mRawData=raw_data;
		mGameData=new GameData();
	}

	/**
	 * Returns the same GameData whether or not parsing succeeds, so a caller cannot tell a partial
	 * result from a full one.
	 */
	public GameData parsing(){
		
		try {
			// Any JSONException, whether in this constructor or in a missing key further down,
			// stops the remaining readers. Sections already read stay filled.
			mJsonObject = new JSONObject(mRawData);
				parseAttendance();

				parseHint();

				parseScore();

				parseTotal_Cheese(); 

				parseTotal_Time();

				parsePack_List();

				parseFull();

				parseCoin();

				parseSound();
				
				 parseSkip();
				 parseSolution();
				 
				
		} catch (JSONException e) {
			// Only JSONException is caught. A NumberFormatException from parseSound, parseSkip or
			// parseSolution passes out of this method.
			e.printStackTrace();
		}
		
		return mGameData;
		
	}
	public void parseAttendance() throws JSONException{
		JSONObject m_object=mJsonObject.getJSONObject("attendance");
		
		mGameData.mAttendance.setData(m_object.getString("last_year"),m_object.getString("last_month"),m_object.getString("last_day"),m_object.getString("sequential"));
	}
	
	public void parseHint() throws JSONException{
		JSONObject m_object=mJsonObject.getJSONObject("hint");
		
		mGameData.mHint.setData(m_object.getString("hint"));
	}
	
	public void parseScore() throws JSONException{
		JSONObject m_object=mJsonObject.getJSONObject("score");
	
		// The key count sets how many keys are read, not their names. With keys pack_1, pack_2 and
		// pack_4, the loop asks for pack_3 and throws JSONException. On Android's org.json,
		// names() returns null for an empty object.
		for(int i=0;i<m_object.names().length();i++){
			JSONObject pack_score=m_object.getJSONObject("pack_"+(i+1));
			// The pack number is the loop index plus one, so the list order always follows the
			// numbering and not the JSON key order.
			mGameData.mScore.getmPack().add(new Pack_Score(i+1,pack_score.getString("score")));
		}
	}
	
	public void parseTotal_Cheese() throws JSONException{
		JSONObject m_object=mJsonObject.getJSONObject("total_cheese");
		
		mGameData.mTotal_Cheese.setData(m_object.getString("cheese"));
	}
	
	public void parseTotal_Time() throws JSONException{
		JSONObject m_object=mJsonObject.getJSONObject("total_time");
		
		mGameData.mTotal_Time.setData(m_object.getString("time"));
	}
	
	 public void parsePack_List() throws JSONException{
		 JSONObject m_object=mJsonObject.getJSONObject("pack");
		 
		// Follows the same pattern as parseScore, but each pack_N value is a plain string, so
		// "pack_2" becomes Pack_Object(2, its value).
		for(int i=0;i<m_object.names().length();i++){
			mGameData.mPack.getPack_list().add(new Pack_Object(i+1,m_object.getString("pack_"+(i+1))));
		}
	 }
	 
	 public void parseFull() throws JSONException {
			JSONObject m_object=mJsonObject.getJSONObject("full");
			
			// Reads round_1 up to round_n, where n is the number of keys in "full". All seven
			// fields must be present in every round object.
			for(int i=0;i<m_object.names().length();i++){
				JSONObject round=m_object.getJSONObject("round_"+(i+1));
				// Passes retry third to match the FullRound constructor's order.
				mGameData.mFull.getFullRoundList().add(new FullRound(round.getString("pack"),round.getString("level"),round.getString("retry"),round.getString("achieve"),round.getString("hint"),round.getString("medal"),round.getString("score")));
			}
		}
	 
	 public void parseCoin() throws JSONException {
			JSONObject m_object=mJsonObject.getJSONObject("coin");
			mGameData.mCoin.setCoin(m_object.getString("coin"));
		}
		

		public void parseSound() throws JSONException{
			JSONObject m_object=mJsonObject.getJSONObject("sound");

			// The value is read as a string and then parsed, so "1" works but a non-numeric string
			// throws NumberFormatException.
			mGameData.mSound.setOn_OFF(Integer.parseInt(m_object.getString("on")));

		}
	 
		public void parseSkip() throws JSONException{
			JSONObject m_object=mJsonObject.getJSONObject("skip");
			mGameData.mSkip.setSkip(Integer.parseInt(m_object.getString("skip")));

		}
		
		public void parseSolution() throws JSONException{
			JSONObject m_object=mJsonObject.getJSONObject("solution");
			mGameData.mSolution.setSolution(Integer.parseInt(m_object.getString("solution")));

		}
	 
}

/*
 * Keeps the game's save data as one JSON document in the app's files directory, with a parsed
 * GameData copy in memory that the rest of the game reads. openData loads or creates the file at
 * startup. After that, each mutator changes the in-memory object and the matching JSON node
 * together, then calls writeRe to rewrite the whole file. Rounds live in one flat list ordered
 * pack by pack, 36 per pack. JSON keys use "round_N" with N = (pack - 1) * 36 + level, so pack 2
 * level 5 is "round_41". Both copies must be kept in step, because only the JSON is saved.
 */
package com.velsavio.ratfishing_gles2.data;

import android.util.Log;
import android.widget.Toast;

import com.velsavio.ratfishing.GameActivity;
import com.velsavio.ratfishing_gles2.map.Map_Elements;
import com.velsavio.ratfishing_gles2.object.Object_Elements;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class DataAdapter {
    /**
     * Used to show toasts, play purchase sounds, start purchase animations and read the
     * full-version preference.
     */
    public GameActivity activity;
    /**
     * The persisted copy. writeRe serialises it whole, so any change that should survive a restart
     * must be made here as well as in mGameData.
     */
    public JSONObject mJsonObject;
    /**
     * The in-memory copy that the getters read. openData replaces it with a freshly parsed
     * instance.
     */
    public GameData mGameData;

    /**
     * Number of packs that already existed; with added_pack this gives 3 + 1 = 4 packs, or 144
     * rounds.
     */
    private int last_pack = 3;

    /**
     * Packs appended by addDB after the first last_pack packs. Both writeDB variants create
     * last_pack + added_pack packs in one pass.
     */
    private int added_pack = 1;
    /**
     * File name of the save document inside DATAPATH.
     */
    public String DATANAME = "rat_data";
    /**
     * Set in the constructor to the app's files directory, ending in a slash so DATAPATH +
     * DATANAME forms the file path.
     */
    public String DATAPATH;

    /**
     * The following strings serve both as top-level section keys and as field names inside round
     * and pack entries of the JSON document.
     */
    public String FULL = "full";
    public String SCORE = "score";
    public String PACK = "pack";
    public String ATTENDANCE = "attendance";
    public String HINT = "hint";
    public String TOTAL_CHEESE = "total_cheese";
    public String TOTAL_TIME = "total_time";
    public String COIN = "coin";
    public String SOUND = "sound";
    public String SKIP = "skip";
    public String SOLUTION = "solution";
    public String ON = "on";
    public String LEVEL = "level";
    public String RETRY = "retry";
    public String ACHIEVE = "achieve";
    public String MEDAL = "medal";


    /**
     * A missing directory leads to writing defaults, which are then parsed from the in-memory
     * JSON. Otherwise the file is read back and parsed. Both added_pack branches do the same read
     * and parse. Any failure, such as unreadable or malformed JSON, is only printed, and the
     * fields keep their previous values.
     */
    public void openData() {
        try {
            // hasDB has side effects: it creates the directory when missing, and writes a default
            // file when the directory exists but the file does not.
            if (!hasDB()) {
                writeDB();
                ParsingGameData parsing = new ParsingGameData(mJsonObject.toString());
                mGameData = parsing.parsing();
            } else {
                if (added_pack != 0) {
                    // The JSON is parsed from the file and then turned back into a string for
                    // ParsingGameData, so mJsonObject and mGameData start out from the same
                    // content.
                    mJsonObject = new JSONObject(getString(new File(DATAPATH + DATANAME)));
                    ParsingGameData parsing = new ParsingGameData(mJsonObject.toString());
                    mGameData = parsing.parsing();
                } else {
                    mJsonObject = new JSONObject(getString(new File(DATAPATH + DATANAME)));
                    ParsingGameData parsing = new ParsingGameData(mJsonObject.toString());
                    mGameData = parsing.parsing();
                }
            }
        } catch (Exception e) {
        	e.printStackTrace();
        }
    }

    /**
     * Starts with an empty JSON document and empty GameData; nothing is read until openData is
     * called.
     */
    public DataAdapter(GameActivity activity) {
        this.activity = activity;
        DATAPATH = "data/data/" + this.activity.getApplicationInfo().packageName + "/files/";
        mJsonObject = new JSONObject();
        mGameData = new GameData();
    }

    /**
     * Returns true whenever the directory exists, after writing a default file if the file was
     * absent, so the caller can then read it. Returns false only when the directory was missing;
     * in that case it creates the directory but leaves the file for the caller to write.
     */
    public boolean hasDB() throws IOException {
        boolean ex_DIR = new File(DATAPATH).isDirectory();
        boolean ex_FILE = new File(DATAPATH + DATANAME).isFile();

        if (ex_DIR) {
            if (!ex_FILE) {
                // Fills mJsonObject and mGameData with defaults and saves them before reporting
                // true.
                writeDB();
            }
            return true;
        }
        mkdir();
        return false;
    }

    /**
     * mkdirs also creates missing parent directories. Its boolean result is ignored, and
     * exceptions are only printed.
     */
    public void mkdir() {
        try {
            File dir = new File(DATAPATH);
            if (!dir.exists()) {
                dir.mkdirs();
            }
        } catch (Exception e) {
        	e.printStackTrace();
        }
    }

    /**
     * Appends the added_pack packs to data loaded from a file that has only last_pack packs. Each
     * new pack gets a score of "0", visibility "false", and 36 rounds whose achieve and hint flags
     * are "true". The SCORE, PACK and FULL sections must already exist in mJsonObject; otherwise
     * each put fails with a printed JSONException and only the in-memory side changes.
     */
    public void addDB() {
        // Returns early once the pack list has last_pack + added_pack entries or more, so repeated
        // calls do not duplicate packs.
        if (!(mGameData.mScore.getmPack().size() < last_pack + added_pack)) {
            return;
        }
        for (int i = 0; i < added_pack; i++) {
            // New pack numbers continue after last_pack: with last_pack 3 and i 0, this gives pack
            // 4.
            mGameData.mScore.getmPack().add(new Pack_Score(last_pack + (i + 1), "0"));
            try {
                JSONObject Score_object = new JSONObject();
                Score_object.put(SCORE, "0");
                mJsonObject.getJSONObject(SCORE).put("pack_" + String.valueOf(last_pack + (i + 1)),Score_object);
            } catch (JSONException e) {
            	e.printStackTrace();
            }
            // The new pack is added as not visible in both copies.
            mGameData.mPack.getPack_list().add(new Pack_Object(last_pack + (i + 1),"false"));
            try {
                mJsonObject.getJSONObject(PACK).put("pack_" + ( last_pack + (i+1)),"false");
            } catch (JSONException e) {
            	e.printStackTrace();
            }
            // Each new pack gets 36 rounds, matching the fixed pack size used by every
            // round-number formula here.
            for (int i1 = 0; i1 < 36; i1++) {
                mGameData.mFull.getFullRoundList().add(
                        new FullRound(
                                String.valueOf(last_pack + (i + 1)),
                                String.valueOf(i1 + 1),
                                "0",
                                "true",
                                "true",
                                "4",
                                "0"));
                try {
                    JSONObject Full_Object = new JSONObject();
                    Full_Object.put(PACK,String.valueOf(last_pack + (i + 1)));
                    Full_Object.put(LEVEL,String.valueOf(i1+1));
                    Full_Object.put(RETRY,"0");
                    Full_Object.put(ACHIEVE,"true");
                    Full_Object.put(HINT,"true");
                    Full_Object.put(MEDAL,"4");
                    Full_Object.put(SCORE,"0");
                    // (last_pack + i) * 36 + level equals (pack - 1) * 36 + level for pack
                    // last_pack + i + 1. For pack 4, rounds 1..36 become round_109..round_144.
                    mJsonObject.getJSONObject(FULL).put("round_" + String.valueOf((last_pack + i) * 36 + (i1 + 1)),Full_Object);
                } catch (JSONException e) {
                	e.printStackTrace();
                }
            }
        }
        // All additions are saved in a single write at the end.
        writeRe();
    }

    // 디버깅용
    public void writeDB_debug() {
        // Builds a default save with every pack visible and every round's achieve and hint flags
        // set to "true". It replaces each top-level JSON section with an empty object, then
        // appends to the mGameData lists as they are, so it expects a fresh GameData.
        try {
            mJsonObject.put(FULL,new JSONObject());
            mJsonObject.put(SCORE,new JSONObject());
            mJsonObject.put(PACK,new JSONObject());
            mJsonObject.put(ATTENDANCE,new JSONObject());
            mJsonObject.put(HINT,new JSONObject());
            mJsonObject.put(TOTAL_CHEESE,new JSONObject());
            mJsonObject.put(TOTAL_TIME,new JSONObject());
            mJsonObject.put(COIN,new JSONObject());
            mJsonObject.put(SOUND,new JSONObject());
            mJsonObject.put(SKIP, new JSONObject());
            mJsonObject.put(SOLUTION,new JSONObject());
        } catch (JSONException e) {
        	e.printStackTrace();
        }
        // Creates packs 1..last_pack + added_pack, each with a score entry, a visible flag and 36
        // round entries.
        for (int i = 0; i < (last_pack + added_pack); i++) {
            mGameData.mScore.getmPack().add(new Pack_Score(i + 1, "0"));
            try {
                JSONObject Score_object = new JSONObject();
                Score_object.put(SCORE, "0");
                mJsonObject.getJSONObject(SCORE).put("pack_" + String.valueOf(i+1),Score_object);
            } catch (JSONException e) {
            	e.printStackTrace();
            }
            try {
                // Both copies are updated inside the same try, so the in-memory pack entry is
                // added even if the JSON put fails.
                mGameData.mPack.getPack_list().add(new Pack_Object((i+1),"true"));
                mJsonObject.getJSONObject(PACK).put("pack_" + (i+1),"true");
            } catch (JSONException e) {
            	e.printStackTrace();
            }
            for (int j= 0; j < 36; j++) {
                mGameData.mFull.getFullRoundList().add(new FullRound(
                        String.valueOf(i+1),
                        String.valueOf(j+1),
                        "0",
                        "true",
                        "true",
                        "4",
                        "0"));
                try {
                    JSONObject Full_Object = new JSONObject();
                    Full_Object.put(PACK,String.valueOf(i+1));
                    Full_Object.put(LEVEL,String.valueOf(j+1));
                    Full_Object.put(RETRY,"0");
                    Full_Object.put(ACHIEVE,"true");
                    Full_Object.put(HINT,"true");
                    Full_Object.put(MEDAL,"4");
                    Full_Object.put(SCORE,"0");
                    mJsonObject.getJSONObject(FULL).put("round_" + String.valueOf(i * 36 + (j+1)), Full_Object);
                } catch (JSONException e) {
                	e.printStackTrace();
                }
            }
        }

        mGameData.mAttendance.setData("no", "no", "no", "0");
        mGameData.mHint.setData("3");
        mGameData.mTotal_Cheese.setData("0");
        mGameData.mTotal_Time.setData("0");
        mGameData.mCoin.setCoin("1000");
        mGameData.mSound.setOn_OFF(1);
        // Starts with a skip count of 300, while writeDB_release starts with 3.
        mGameData.mSkip.setSkip(300);
        mGameData.mSolution.setSolution(3);

        try{
            mJsonObject.getJSONObject(ATTENDANCE).put("last_year","no");
            mJsonObject.getJSONObject(ATTENDANCE).put("last_month","no");
            mJsonObject.getJSONObject(ATTENDANCE).put("last_day","no");
            mJsonObject.getJSONObject(ATTENDANCE).put("sequential","no");
            mJsonObject.getJSONObject(HINT).put(HINT, "3");
            mJsonObject.getJSONObject(TOTAL_CHEESE).put("cheese", "0");
            mJsonObject.getJSONObject(TOTAL_TIME).put("time", "0");
            mJsonObject.getJSONObject(COIN).put(COIN, "1000");
            mJsonObject.getJSONObject(SOUND).put(ON, "1");
            mJsonObject.getJSONObject(SKIP).put(SKIP, "300");
            mJsonObject.getJSONObject(SOLUTION).put(SOLUTION, "3");
        } catch (JSONException e) {
        	e.printStackTrace();
        }

        // One write saves the whole default document.
        writeRe();
    }

    /**
     * The default save that writeDB uses. Only pack 1 is visible, only level 1 of each pack has
     * achieve "true", every round's hint flag is "false", and all counters start at fixed values.
     * Every top-level section is replaced with a new empty object first, so sections are never
     * merged with older content.
     */
    public void writeDB_release() {
        try {
        	// These empty sections must exist before the loops below, because each put goes
        	// through getJSONObject on them.
        	mJsonObject.put(FULL, new JSONObject());
        	mJsonObject.put(SCORE, new JSONObject());
        	mJsonObject.put(PACK, new JSONObject());
        	mJsonObject.put(ATTENDANCE, new JSONObject());
        	mJsonObject.put(HINT, new JSONObject());
        	mJsonObject.put(TOTAL_CHEESE,new JSONObject());
        	mJsonObject.put(TOTAL_TIME,new JSONObject());
        	mJsonObject.put(COIN,new JSONObject());
        	mJsonObject.put(SOUND,new JSONObject());
        	mJsonObject.put(SKIP,new JSONObject());
        	mJsonObject.put(SOLUTION,new JSONObject());
		} catch (JSONException e) {
			e.printStackTrace();
		}
        
        //Pack_Score
        for (int i = 0; i < (last_pack + added_pack) ; i++) {
            //Score all 0
            mGameData.mScore.getmPack().add(new Pack_Score((i+1),"0"));
            // Each pack's score sits in its own object under "pack_N", and setLevelScore later
            // reads it through getJSONObject.
            try{
                JSONObject Score_object = new JSONObject();
                Score_object.put(SCORE, "0");
                mJsonObject.getJSONObject(SCORE).put("pack_" + String.valueOf(i+1),Score_object);
			} catch (JSONException e) {
				e.printStackTrace();
			}

            //visibility 1 true
            //others false
            try{
                // Pack 1 is the only pack visible from the start. The others are opened by
                // setRoundClear, setVisible_Episode, the buy methods or setFullVersion.
                if (i+1 == 1){
                    mGameData.mPack.getPack_list().add(new Pack_Object((i+1),"true"));
                    mJsonObject.getJSONObject(PACK).put("pack_" + (i+1),"true");
                }else{
                    mGameData.mPack.getPack_list().add(new Pack_Object((i+1),"false"));
                    mJsonObject.getJSONObject(PACK).put("pack_" + (i+1),"false");
                }
			} catch (JSONException e) {
				e.printStackTrace();
			}

            // move_hint false
            // achieve(= 1) true
            // others false
            for (int j = 0; j < 36; j++) {
                // Only level 1 of each pack starts with achieve "true", so each pack's first round
                // is already open once the pack becomes visible.
                if ( j==0){
                    mGameData.mFull.getFullRoundList().add(
                            new FullRound(
                                    String.valueOf(i+1),
                                    String.valueOf(j+1),
                                    "0",
                                    "true",
                                    "false",
                                    "4",
                                    "0"));
                }else{
                    mGameData.mFull.getFullRoundList().add(
                            new FullRound(
                                    String.valueOf(i+1),
                                    String.valueOf(j + 1),
                                    "0",
                                    "false",
                                    "false",
                                    "4",
                                    "0"));
                }
                try {
                    JSONObject Full_Object = new JSONObject();
                    Full_Object.put(PACK,String.valueOf(i + 1));
                    Full_Object.put(LEVEL,String.valueOf(j+1));
                    Full_Object.put(RETRY,"0");
                    // Keeps the JSON achieve value the same as the FullRound built above for this
                    // j.
                    if ( j == 0){
                        Full_Object.put(ACHIEVE,"true");
                    }else{
                    	Full_Object.put(ACHIEVE, "false");
                    }
                    // Every round starts with hint "false"; deductionSolution later sets it to
                    // "true" for one round.
                    Full_Object.put(HINT, "false");
                    Full_Object.put(MEDAL, "4");
                    Full_Object.put(SCORE, "0");
                    mJsonObject.getJSONObject(FULL).put("round_" + String.valueOf(i * 36 + (j + 1)), Full_Object);
                } catch (JSONException e) {
                	e.printStackTrace();
                }
            }
        }

        mGameData.mAttendance.setData("no", "no", "no", "0");
        mGameData.mHint.setData("3");
        mGameData.mTotal_Cheese.setData("0");
        mGameData.mTotal_Time.setData("0");
        mGameData.mCoin.setCoin("1000");
        mGameData.mSound.setOn_OFF(1);
        // Skip count starts at 3 here; the JSON below stores the same value as a string.
        mGameData.mSkip.setSkip(3);
        mGameData.mSolution.setSolution(3);

        try{
            mJsonObject.getJSONObject(ATTENDANCE).put("last_year","no");
            mJsonObject.getJSONObject(ATTENDANCE).put("last_month","no");
            mJsonObject.getJSONObject(ATTENDANCE).put("last_day","no");
            mJsonObject.getJSONObject(ATTENDANCE).put("sequential","no");
            mJsonObject.getJSONObject(HINT).put(HINT, "3");
            mJsonObject.getJSONObject(TOTAL_CHEESE).put("cheese", "0");
            mJsonObject.getJSONObject(TOTAL_TIME).put("time", "0");
            mJsonObject.getJSONObject(COIN).put(COIN, "1000");
            mJsonObject.getJSONObject(SOUND).put(ON, "1");
            mJsonObject.getJSONObject(SKIP).put(SKIP, "3");
            mJsonObject.getJSONObject(SOLUTION).put(SOLUTION, "3");
        } catch (JSONException e) {
        	e.printStackTrace();
        }

        // Writes the complete default document in one call.
        writeRe();
    }
    /**
     * The single entry point used by openData and hasDB to create defaults.
     */
    public void writeDB() {
        writeDB_release();
    }
    /**
     * Overwrites the save file with the whole current JSON document each time it is called;
     * FileOutputStream truncates the file. Write errors are only printed, so the caller cannot
     * tell if the save failed, and the in-memory state stays changed either way.
     */
    public void writeRe() {
        InputStream is = null;
        OutputStream os = null;
        try {
            try {
                is = new ByteArrayInputStream(mJsonObject.toString().getBytes());
                // The buffered stream must be closed, as the finally block does, or the buffered
                // bytes might never reach the file.
                os = new BufferedOutputStream(new FileOutputStream(DATAPATH + DATANAME));
                // Copies the serialised bytes in 1 KB chunks until read returns -1 at the end of
                // the byte array.
                byte[] buffer = new byte[1024];
                int lengthRead;
                while ((lengthRead = is.read(buffer)) != -1) {
                    os.write(buffer, 0, lengthRead);
                }
            } catch (Exception e) {
            	e.printStackTrace();
            }
        } finally {
            // Streams are closed in finally so the file handle is released even when writing
            // throws. Close errors are ignored.
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {}
            }
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {}
            }
        }
    }

    /**
     * Reads the whole file into memory and decodes it with the platform default charset. A missing
     * or unreadable file throws to the caller; openData catches it.
     */
    public String getString(File f) throws Exception{
        InputStream is = null;
        // Closing a ByteArrayOutputStream has no effect, so its contents can still be read by
        // toString after the finally block.
        OutputStream os = new ByteArrayOutputStream();

        try {
        	is = new BufferedInputStream(new FileInputStream(f));
        	byte[] buffer = new byte[1024];
        	int lengthRead;
        	while ((lengthRead=is.read(buffer)) != -1) {
            	os.write(buffer, 0, lengthRead);
        	}
        } finally {
        	// The input stream is closed here even when reading throws, and close errors are only
        	// printed.
        	if (os != null) {
            	try {
            		os.close();
            	} catch (IOException ie) {
            		ie.printStackTrace();
            	}
        	}
        	if (is != null) {
            	try {
            		is.close();
            	} catch (IOException ie) {
            		ie.printStackTrace();
            	}
        	}
        }
        // Returns the whole file as one string, which openData hands to JSONObject.
        return os.toString();
    }

    /**
     * Replaces the stored cheese total with the given value and saves it. The total is not added
     * to.
     */
    public void insert_Total_Cheese(int total_cheese) {
        try {
            mJsonObject.getJSONObject(TOTAL_CHEESE).put("cheese",String.valueOf(total_cheese));
            mGameData.mTotal_Cheese.setmTotal_cheese(String.valueOf(total_cheese));
            writeRe();
        } catch (JSONException e) {
        	e.printStackTrace();
        }
    }

    // 재시도 횟수 업데이트
    public void updateRound_Retry(String pack, String level, String retry) {
        // Round key from pack and level; for example pack 3, level 10 gives (2 * 36) + 10 = 82. A
        // non-numeric pack or level throws NumberFormatException here, before anything is changed.
        int round = ((Integer.parseInt(pack) - 1) * 36) + Integer.parseInt(level);

        // Only the first matching round is updated, then the loop stops.
        for( FullRound object : mGameData.mFull.getFullRoundList()) {
            if( object.getmPack().equals(pack) && object.getmLevel().equals(level)) {
                object.setmRetry(retry);
                break;
            }
        }

        try {
            // A round key missing from the JSON leads to a printed JSONException and no save, even
            // though the in-memory retry value was already changed.
            mJsonObject.getJSONObject(FULL).getJSONObject("round_" + round).put(RETRY,retry);
            writeRe();
        } catch (JSONException e) {
        	e.printStackTrace();
        }
    }
    // 해당 라운드 재시도 횟수
    public RetryRound fetch_Round_Retry(String pack, String level) {
        // Returns a new RetryRound holding copies of the first matching round's pack, level and
        // retry strings.
        for( FullRound object : mGameData.mFull.getFullRoundList()) {
            if( object.getmPack().equals(pack) && object.getmLevel().equals(level)) {
                return new RetryRound(object.getmPack(),object.getmLevel(),object.getmRetry());
            }
        }

        // Returns null when no round matches, so callers must check for null.
        return null;
    }
    /**
     * Counts rounds in all packs whose medal is "1" or "0". A medal of "0" is also counted by
     * fetch_diamond_count.
     */
    public int fetch_gold_count(){
        int count = 0;
        for( FullRound object : mGameData.mFull.getFullRoundList()){
            // Medal strings are compared exactly, so the medal codes that setMedal writes are the
            // only values that count.
            if( object.getmMedal().equals("1") || object.getmMedal().equals("0")){
                count++;
            }
        }
        return count;
    }
    /**
     * Counts rounds in all packs whose medal is exactly "0". setRoundClear assigns that medal when
     * three or more cheeses were collected.
     */
    public int fetch_diamond_count() {
        int count = 0;
        for (FullRound object : mGameData.mFull.getFullRoundList()) {
            if (object.getmMedal().equals("0")) {
                count++;
            }
        }
        return count;
    }
    /**
     * Same medal test as fetch_gold_count, limited to rounds whose pack string equals the given
     * number.
     */
    public int fetch_gold_count_pack(int pack) {
        int count = 0;
        for (FullRound object : mGameData.mFull.getFullRoundList()) {
            if ((object.getmMedal().equals("1") || object.getmMedal().equals("0"))) {
            	if (object.getmPack().equals(String.valueOf(pack))) {
                	count++;
            	}
            }
        }
        return count;
    }
    // 총시간 올리기
    public long add_total_time(long current_time) {
        // Parses the stored total, which writeDB_* start at "0", adds the elapsed value and stores
        // the sum back in both copies. For example, a stored "120" plus 30 gives 150.
        long total_time = Long.valueOf(mGameData.mTotal_Time.getmTotalTime());
        total_time += current_time;
        mGameData.mTotal_Time.setmTotalTime(Long.toString(total_time));

        try {
            mJsonObject.getJSONObject(TOTAL_TIME).put("time",Long.toString(total_time));
            writeRe();
        } catch (JSONException e) {
        	e.printStackTrace();
        }

        return total_time;
    }

    // 연속 날짜
    public int fetch_sequential_date( int current_year, int current_month, int current_day ) {
        // Tracks a daily-visit streak against the saved last date. "no" in last_year is the unset
        // state written by writeDB_*, and the first call stores the date and starts the streak at
        // 1. A later date raises the stored streak by one. A date not strictly after the saved one
        // resets it to 0. In every case the given date is saved. The three numbers go straight
        // into Calendar.set, whose month is zero-based, so callers must pass months the same way
        // every time for the comparison to hold.
        //받은 날짜 변환
        Calendar mCalendar = Calendar.getInstance();
        // Calendar.getInstance keeps the current time of day. Both calendars below are created the
        // same way, so after() mostly compares the dates, although the creation times can differ
        // by a few milliseconds.
        mCalendar.set(current_year, current_month, current_day);

        // 초기상태[no]일때 -> 받은 날짜를 넣어주고, sequential 1, return값은 sequential
        if( mGameData.mAttendance.getmLastYear().equals("no")) {
            try {
                mJsonObject.getJSONObject(ATTENDANCE).put("last_year",String.valueOf(current_year));
                mJsonObject.getJSONObject(ATTENDANCE).put("last_month",String.valueOf(current_month));
                mJsonObject.getJSONObject(ATTENDANCE).put("last_day",String.valueOf(current_day));
                mJsonObject.getJSONObject(ATTENDANCE).put("sequential","1");

                mGameData.mAttendance.setmLastYear(String.valueOf(current_year));
                mGameData.mAttendance.setmLastMonth(String.valueOf(current_month));
                mGameData.mAttendance.setmLastDay(String.valueOf(current_day));
                mGameData.mAttendance.setmSequential("1");
                writeRe();
            } catch (JSONException e) {
            	e.printStackTrace();
            }
            return 1;
        }
        //받은 날짜와 저장된 날짜 비교 ( 저장된 날짜를 Caledar 클래스로 변환 )
        Calendar curpareCal = Calendar.getInstance();

        // Rebuilds the saved date from the attendance strings. These were written from the same
        // int arguments, so they parse back to the same values.
        curpareCal.set(Integer.parseInt(mGameData.mAttendance.getmLastYear())
                , Integer.parseInt(mGameData.mAttendance.getmLastMonth())
                , Integer.parseInt(mGameData.mAttendance.getmLastDay()));

        // if  ( true[이전 날짜보다 지금 날짜가 크다면] )- 날짜를 갱신해주고, 시퀀셜+1, return값은 sequential
        if( mCalendar.after(curpareCal) ) {
            try {
                mJsonObject.getJSONObject(ATTENDANCE).put("last_year",String.valueOf(current_year));
                mJsonObject.getJSONObject(ATTENDANCE).put("last_month",String.valueOf(current_month));
                mJsonObject.getJSONObject(ATTENDANCE).put("last_day",String.valueOf(current_day));
                // The new streak is read from the in-memory value before that value is updated
                // below, so the JSON and mGameData both get old + 1.
                mJsonObject.getJSONObject(ATTENDANCE).put("sequential",String.valueOf( Integer.parseInt(mGameData.mAttendance.getmSequential()) + 1 ));

                mGameData.mAttendance.setmLastYear(String.valueOf(current_year));
                mGameData.mAttendance.setmLastMonth(String.valueOf(current_month));
                mGameData.mAttendance.setmLastDay(String.valueOf(current_day));
                // This line reads the streak again and adds one. The JSON copy was built from the
                // same old value, so the two copies agree: a saved "4" becomes "5".
                mGameData.mAttendance.setmSequential( String.valueOf( Integer.parseInt(mGameData.mAttendance.getmSequential()) + 1 ));
                writeRe();
            } catch (JSONException e) {
            	e.printStackTrace();
            }
            // Returns the streak just stored, for example 5 after a stored 4.
            return Integer.parseInt(mGameData.mAttendance.getmSequential());
        }

        // if ( false) - 현재 날짜가 저장된 날짜 앞서거니(- 0으로 리셋), 날짜 갱신
        try {
            mJsonObject.getJSONObject(ATTENDANCE).put("last_year",String.valueOf(current_year));
            mJsonObject.getJSONObject(ATTENDANCE).put("last_month", String.valueOf(current_month));
            mJsonObject.getJSONObject(ATTENDANCE).put("last_day",String.valueOf(current_day));
            mJsonObject.getJSONObject(ATTENDANCE).put("sequential","0");

            mGameData.mAttendance.setmLastYear(String.valueOf(current_year));
            mGameData.mAttendance.setmLastMonth(String.valueOf(current_month));
            mGameData.mAttendance.setmLastDay(String.valueOf(current_day));
            mGameData.mAttendance.setmSequential("0");
            writeRe();
        } catch (JSONException e) {
        	e.printStackTrace();
        }
        // A date equal to or earlier than the saved one resets the stored streak and the result to
        // 0.
        return 0;
    }

    // 충분한 돈이 있는지 체크
    public boolean isEnoughMoney(int index,int cost) {
        // 돈이 부족하면 NO ENOUGH MONEY출력
        if( cost > getCoin()) {
            // The toast is posted to the UI thread, because this method may be called from the
            // game's rendering thread and Toast needs a thread with a Looper.
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    Toast.makeText(activity, "NO ENOUGH MONEY", Toast.LENGTH_LONG).show();
                }
            });
            return false;
        }
        // 돈이 충분하면 쓰고 리턴
        useCoin(cost);
        return true;
    }

    /**
     * Reports whether every round in one of the shop's pack ranges already has achieve "true".
     * Indexes 1–4 each cover one pack's 36 slots in the flat list, and 5 covers slots 0–143. This
     * depends on the list being ordered pack by pack, as writeDB builds it. The list must hold at
     * least as many entries as the range needs, or get throws IndexOutOfBoundsException.
     */
    public boolean getVisibleEpisode_shop(int index) {
        // 해당 팩이 visible 됬는지 체크
        switch( index ) {
            case 1:
                // Slots 0–35 are pack 1, levels 1–36.
                for( int i = 0; i < 36; i++) {
                    if( !(mGameData.mFull.getFullRoundList().get(i).getmAchieve().equals("true"))) {
                        return false;
                    }
                }
                break;
            case 2:
                for( int i = 36; i < 72; i++) {
                    if( !(mGameData.mFull.getFullRoundList().get(i).getmAchieve().equals("true"))) {
                        return false;
                    }
                }
                break;
            case 3:
                for( int i = 72; i < 108; i++) {
                    if( !(mGameData.mFull.getFullRoundList().get(i).getmAchieve().equals("true"))) {
                        return false;
                    }
                }
                break;
            case 4:
                for( int i = 108; i < 144; i++) {
                    if( !(mGameData.mFull.getFullRoundList().get(i).getmAchieve().equals("true"))) {
                        return false;
                    }
                }
                break;
            case 5:
                // Index 5 covers all four packs at once, slots 0–143.
                for( int i = 0; i < 144; i++) {
                    if( !(mGameData.mFull.getFullRoundList().get(i).getmAchieve().equals("true"))) {
                        return false;
                    }
                }
                break;
            // Any other index reports false without looking at the list.
            default:
                return false;
        }
        return true;
    }

    /**
     * Pays for a pack range through isEnoughMoney, which deducts the coins itself. It then marks
     * the range's rounds as achieved and the matching packs as visible, in both copies. Index
     * meanings are the same as in getVisible_Episode_shop.
     */
    public void buyEpisode(int index, int cost) {
        // 충분한 돈이 없으면 구입할수 없음
        if( !isEnoughMoney(index, cost)) {
            return;
        }
        // 돈이 충분하면 구입
        activity.mSoundHelper.playPurchaseItem();
        switch( index ) {
            case 1:
                try {
                    // List slot i maps to key round_(i + 1). Slot 0 is round_1, which is (1 - 1) *
                    // 36 + 1, so the flat index and the JSON key agree.
                    for( int i = 0; i < 36; i++) {
                        mGameData.mFull.getFullRoundList().get(i).setmAchieve("true");
                        // A JSONException stops the loop partway. The in-memory rounds already
                        // changed stay changed, and the later writeRe still saves whatever the
                        // JSON received.
                        mJsonObject.getJSONObject(FULL).getJSONObject("round_" + String.valueOf(i + 1)).put(ACHIEVE,"true");
                    }
                    mGameData.mPack.getPack_list().get(0).setmVisible("true");
                    mJsonObject.getJSONObject(PACK).put("pack_1","true");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                try {
                    for( int i = 36; i < 72; i++) {
                        mGameData.mFull.getFullRoundList().get(i).setmAchieve("true");
                        mJsonObject.getJSONObject(FULL).getJSONObject("round_" + String.valueOf(i + 1)).put(ACHIEVE,"true");
                    }
                    mGameData.mPack.getPack_list().get(1).setmVisible("true");
                    mJsonObject.getJSONObject(PACK).put("pack_2","true");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 3:
                try{
                    for( int i = 72; i < 108; i++) {
                        mGameData.mFull.getFullRoundList().get(i).setmAchieve("true");
                        mJsonObject.getJSONObject(FULL).getJSONObject("round_" + String.valueOf(i + 1)).put(ACHIEVE,"true");
                    }
                    mGameData.mPack.getPack_list().get(2).setmVisible("true");
                    mJsonObject.getJSONObject(PACK).put("pack_3","true");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 4:
                try{
                    for( int i = 108; i < 144; i++) {
                        mGameData.mFull.getFullRoundList().get(i).setmAchieve("true");
                        mJsonObject.getJSONObject(FULL).getJSONObject("round_" + String.valueOf(i + 1)).put(ACHIEVE,"true");
                    }
                    mGameData.mPack.getPack_list().get(3).setmVisible("true");
                    mJsonObject.getJSONObject(PACK).put("pack_4","true");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            // Index 5 opens all 144 rounds and sets pack list slots 0–3 visible, which are packs
            // 1–4 in creation order.
            case 5:
                try{
                    for( int i = 0; i < 144; i++) {
                        mGameData.mFull.getFullRoundList().get(i).setmAchieve("true");
                        mJsonObject.getJSONObject(FULL).getJSONObject("round_" + String.valueOf(i + 1)).put(ACHIEVE,"true");
                    }
                    mGameData.mPack.getPack_list().get(0).setmVisible("true");
                    mGameData.mPack.getPack_list().get(1).setmVisible("true");
                    mGameData.mPack.getPack_list().get(2).setmVisible("true");
                    mGameData.mPack.getPack_list().get(3).setmVisible("true");

                    mJsonObject.getJSONObject(PACK).put("pack_1","true");
                    mJsonObject.getJSONObject(PACK).put("pack_2","true");
                    mJsonObject.getJSONObject(PACK).put("pack_3","true");
                    mJsonObject.getJSONObject(PACK).put("pack_4","true");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
        // Saving and the animation happen after the switch, once for any index.
        writeRe();
        activity.afterPurchaseAnimation();
    }

    /**
     * After payment, product ids 11–14 add 3, 6, 9 or 12 skips. The total is stored in the JSON as
     * a string.
     */
    public void buySkip(int pID, int cost) {
        // 충분한 돈이 없으면 구입할수 없음
        if( !isEnoughMoney(pID, cost)) {
            return;
        }

        // 돈이 충분하면 구입
        activity.mSoundHelper.playPurchaseItem();
        // An id outside 11–14 changes no count, but the coins were already deducted by
        // isEnoughMoney.
        switch( pID ) {
            case 11:
                mGameData.mSkip.setSkip(mGameData.mSkip.getSkip() + 3);
                break;
            case 12:
                mGameData.mSkip.setSkip(mGameData.mSkip.getSkip() + 6);
                break;
            case 13:
                mGameData.mSkip.setSkip(mGameData.mSkip.getSkip() + 9);
                break;
            case 14:
                mGameData.mSkip.setSkip(mGameData.mSkip.getSkip() + 12);
                break;
        }

        try {
            // "" + int turns the count into the string form the rest of the document uses.
            mJsonObject.getJSONObject(SKIP).put(SKIP, "" + mGameData.mSkip.getSkip());
        } catch (JSONException e) {
        	e.printStackTrace();
        }
        writeRe();
        activity.afterPurchaseAnimation();
    }

    /**
     * After payment, product ids 6–9 add 3, 6, 9 or 12 solutions, and id 10 sets the count to -1.
     * The result is saved as a string.
     */
    public void buySolution(int index, int cost) {
        // 충분한 돈이 없으면 구입할수 없음
        if( !isEnoughMoney(index, cost)) {
            return;
        }
        // 돈이 충분하면 구입
        activity.mSoundHelper.playPurchaseItem();
        switch( index ) {
            case 6:
                mGameData.mSolution.setSolution(mGameData.mSolution.getSolution() + 3);
                break;
            case 7:
                mGameData.mSolution.setSolution(mGameData.mSolution.getSolution() + 6);
                break;
            case 8:
                mGameData.mSolution.setSolution(mGameData.mSolution.getSolution() + 9);
                break;
            case 9:
                mGameData.mSolution.setSolution(mGameData.mSolution.getSolution() + 12);
                break;
            case 10:
                // The -1 value stays in place afterwards, because deductionSolution only
                // decrements counts above zero.
                mGameData.mSolution.setSolution(-1);
                break;
        }

        try {
            mJsonObject.getJSONObject(SOLUTION).put(SOLUTION,""+mGameData.mSolution.getSolution());
        } catch (JSONException e) {
        	e.printStackTrace();
        }
        writeRe();
        activity.afterPurchaseAnimation();
    }

    /**
     * Stores the given state in both copies and saves. getSoundState treats any value other than 0
     * as on.
     */
    public void setSoundState(int state) {
        try {
            mGameData.mSound.setOn_OFF(state);
            mJsonObject.getJSONObject(SOUND).put(ON,""+state);
        } catch (JSONException e) {
        	e.printStackTrace();
        }
        writeRe();
    }

    /**
     * Reads the on_off field directly; only 0 counts as off.
     */
    public boolean getSoundState() {
        if( mGameData.mSound.on_off == 0 ) {
            return false;
        }
        return true;
    }
    /**
     * Uses one solution on a round: the count is decremented only while it is positive, and that
     * round's hint flag becomes "true" in both copies before saving. Pack 2, round 3 maps to
     * round_num (1 * 36) + 3 = 39.
     */
    public void deductionSolution(int pack_id, int round_id) {
        // 전체 솔루션 개수 감소
        if( mGameData.mSolution.getSolution() > 0 ) {
            mGameData.mSolution.setSolution(mGameData.mSolution.getSolution() - 1);
        }
        int round_num = ((pack_id - 1) * 36) + round_id;

        Log.i("solution", "pack=" + pack_id);
        Log.i("solution", "level=" + round_id);
        Log.i("solution", "round_num=" + round_num);


        // 해당 라운드 hint값 true로 변경
        for (FullRound object : mGameData.mFull.getFullRoundList()) {
            // Pack and level are stored as strings, so the ints are converted before comparing;
            // only the first match is changed.
            if ((object.getmPack().equals(String.valueOf(pack_id)) && (object.getmLevel().equals(String.valueOf(round_id))))) {
                Log.i("solution", "here");
                object.setmHint("true");
                break;
            }
        }

        try {
            // The hint flag and the new solution count go into the JSON in one try. If the round
            // key is missing, the count is not written to the JSON either.
            mJsonObject.getJSONObject(FULL).getJSONObject("round_" + round_num).put(HINT,"true");
            mJsonObject.getJSONObject(SOLUTION).put(SOLUTION,""+mGameData.mSolution.getSolution());
            
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Log.i("solution", "remain solution count=" + mGameData.mSolution.getSolution());
        writeRe();
    }
    public int getSolutionCount() {
        return mGameData.mSolution.getSolution();
    }
    /**
     * Subtracts one skip and saves. There is no lower bound here, so the count keeps going down if
     * callers do not check getSkipCount first.
     */
    public void deductionSkip() {
        mGameData.mSkip.setSkip(mGameData.mSkip.getSkip() - 1);
        try {
            mJsonObject.getJSONObject(SKIP).put(SKIP, "" + mGameData.mSkip.getSkip());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        writeRe();
    }
    public int getSkipCount() {
        return mGameData.mSkip.getSkip();
    }

    // 라운드 visible 설정
    public void setVisible_Round(int pack_id, int round_id) {
        // Marks the first round matching pack and level as achieved. The comparison ignores case,
        // but the values are digit strings, so this is the same as equals.
        for( FullRound object : mGameData.mFull.getFullRoundList()) {
            if (object.getmPack().equalsIgnoreCase("" + pack_id) &&
                    object.getmLevel().equalsIgnoreCase(""+round_id)) {
                object.setmAchieve("true");
                break;
            }
        }
        // Same key formula as elsewhere: pack 1, round 36 gives round_36, and pack 2, round 1
        // gives round_37.
        int round_num = ((pack_id - 1) * 36) + round_id;
        try {
            mJsonObject.getJSONObject(FULL).getJSONObject("round_" + round_num).put(ACHIEVE,"true");
        } catch (JSONException e) {
        	e.printStackTrace();
        }
        writeRe();
    }
    // 라운드 visible 체크
    public boolean getVisible_Round(int pack_id, int round_id) {
        // Returns the first matching round's achieve flag as a boolean, read from memory only.
        for( FullRound object : mGameData.mFull.getFullRoundList()) {
            if (object.getmPack().equalsIgnoreCase(""+pack_id) &&
                    object.getmLevel().equalsIgnoreCase(""+round_id)) {
                if( object.getmAchieve().equalsIgnoreCase("true")) {
                    return true;
                }
                else {
                    return false;
                }
            }
        }

        // An unknown pack and level pair reports not visible.
        return false;
    }

    // 다음, 이전 visible 체크
    public boolean getVisible_Next_Round(int pack_id, int round_id) {
        // Works out the round after the given one. The last level of packs 1–3 rolls over to level
        // 1 of the next pack. Pack 4 round 36 leaves both values at 0, which skips the check and
        // returns true.
        int next_pack = 0;
        int next_level = 0;

        // Only round 36 rolls over into a new pack.
        if ( round_id == 36  ) {
            if ( pack_id != 4 ) {
                next_pack = pack_id + 1;
                next_level = 1;
            }
        }else{
            next_pack = pack_id;
            next_level = round_id + 1;
        }

        // With at least one value set, the result is that round's achieve flag; for example, pack
        // 1 round 36 checks pack 2 round 1.
        if ( (next_pack != 0) || (next_level != 0)   ) {
            if ( !getVisible_Round(next_pack, next_level)) {
                return false;
            }
        }

        return true;
    }

    //-------------------------------------------- DB 관련된 메소드 ---------------------------------------------

    // 에피소드 visible 설정
    public void setVisible_Episode( int ep_id ) {
        Log.i("velsavio", "setVisible_Episode: " + ep_id);
    	// Makes the first pack whose number equals ep_id visible, then writes the same flag under
    	// "pack_<ep_id>" and saves. The JSON key is written even if no in-memory pack matched.
    	for( Pack_Object object : this.mGameData.mPack.pack_list ) {
    		if( object.pack_num == ep_id ) {
    			object.setmVisible("true");
    			break;
    		}
    	}
        try {
            // put adds the key when it is missing, so an ep_id with no pack still gets an entry in
            // the saved PACK section.
            mJsonObject.getJSONObject(PACK).put("pack_" + ep_id,"true");
        } catch (JSONException e) {
        	e.printStackTrace();
        }
        writeRe();
    }

    // 에피소드 visible 체크
    public boolean getVisible_Episode(int ep_id) {
        // Looks up the pack by number in memory and returns its visibility. A pack number that is
        // not found reports false.
        for( Pack_Object object : mGameData.mPack.pack_list) {
            if( object.pack_num == ep_id) {
                if( object.mVisible.equalsIgnoreCase("true")) {
                    Log.i("velsavio", "getVisible_Episode: " + ep_id + "true");
                    return true;
                }
                else {
                    Log.i("velsavio", "getVisible_Episode: " + ep_id + "false");
                    return false;
                }
            }
        }
        return false;
    }

    /**
     * Collects the pack's rounds in list order, usually levels 1–36, as new DataRound objects
     * holding pack, level, achieve, hint and medal. No retry or score is included.
     */
    public ArrayList<DataRound> fetch_Round(int pack_id) {
        ArrayList<DataRound> list = new ArrayList<DataRound>();

        for( FullRound object : mGameData.mFull.getFullRoundList()) {
            if( object.getmPack().equals(""+pack_id) ) {
                list.add(new DataRound(object.getmPack(),object.getmLevel(),object.getmAchieve(),object.getmHint(),object.getmMedal()));
            }
        }

        return list;
    }
    /**
     * Returns the stored best score string of the first matching round.
     */
    public String fetch_round_score( String pack, String level) {
        for( FullRound object : mGameData.mFull.getFullRoundList()) {
            if( object.getmPack().equals(pack) && object.getmLevel().equals(level)) {
                return object.getmScore();
            }
        }
        // Returns "0" when no round matches, the same value a new round starts with.
        return "0";
    }
    /**
     * Records a finished round. It saves the best score, works out a medal code, keeps the better
     * medal, then opens the next round or pack. In medal codes, lower numbers rank higher, since
     * setMedal only ever replaces a higher code with a lower one.
     */
    public void setRoundClear(Map_Elements map, Object_Elements score) {
        String pack = null;
        String level = null;
        int medal;
        // 최고 점수 세팅
        setLevelScore(""+map.packNumber, ""+map.levelNumber, ""+( score.TimeScore + score.Score));

        // The total is compared with strict greater-than. With Gold 5000, a total of 5200 gives
        // medal 1, but exactly 5000 falls through to the Silver test.
        if ( score.Score + score.TimeScore  > score.score.Gold ) {
            medal = 1;
        }else if ( score.Score + score.TimeScore > score.score.Silver ) {
            medal = 2;
        }else if ( score.Score + score.TimeScore > score.score.Bronze ) {
            medal = 3;
        }else {
            medal = 4;
        }

        // Collecting three or more cheeses overrides the score-based medal with code 0.
        if ( score.mCheeseCount >= 3 ) {
            medal = 0;
        }

        // 최저 메달 갱신
        setMedal(String.valueOf(map.packNumber), String.valueOf(map.levelNumber), medal);

        // Picks the round to open next. Level 36 of pack 4 leaves pack and level null, so nothing
        // further happens.
        if ( map.levelNumber == 36 ) {
            if ( map.packNumber != 4 ) {	// 다음 로테 열림
                // When the preference is 0, the "next" round is set to the current round, so the
                // step below only sets achieve "true" again on a round that is already open.
                if (this.activity.SharedPreferences_getInt("FULL_VERSION") == 0) {
                    pack = new String(String.valueOf(map.packNumber));
                    level = new String(String.valueOf(map.levelNumber));
                } else {
                    pack = new String(String.valueOf(map.packNumber + 1));
                    level = new String("1");
                }
            }
        } else { // 다음 라운드 오픈
            pack = new String(String.valueOf(map.packNumber));
            level = new String(String.valueOf(map.levelNumber+1));
        }

        // 길 오픈
        if( pack == null || level == null ) {
            // Stops after the score and medal are saved when there is no next round to open.
            return;
        }
        // Opens only the first matching round and saves once, then leaves the loop.
        for( FullRound object : mGameData.mFull.getFullRoundList()) {
            if( object.getmPack().equals(pack) && object.getmLevel().equals(level)) {
                try {

                    // 레벨이 1이면 -> 팩을 오픈
                    if ( level.equalsIgnoreCase("1")) {
                        // Reaching level 1 of a pack also makes the pack visible, in memory
                        // through setVisible and in the JSON PACK section.
                        mGameData.mPack.setVisible(Integer.parseInt(pack));
                        mJsonObject.getJSONObject(PACK).put("pack_" + pack,"true");
                    }

                    // 레벨 오픈
                    object.setmAchieve("true");
                    // Rebuilds the round key from the matched entry. For example, pack 3 level 1
                    // gives (2 * 36) + 1 = 73.
                    int round_num = ((Integer.parseInt(object.getmPack()) - 1) * 36) + Integer.parseInt(object.getmLevel());
                    String round_string = String.valueOf(round_num);
                    // The literals "full" and "achieve" equal the FULL and ACHIEVE key strings.
                    mJsonObject.getJSONObject("full").getJSONObject("round_" + round_string).put("achieve","true");

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                writeRe();
                break;
            }

        }
    }
    /**
     * Replaces a round's medal only when the new code is lower than the stored one, and saves
     * after each replacement. A round that is not found leaves pre_medal null, and
     * Integer.parseInt(null) then throws NumberFormatException.
     */
    public void setMedal(String pack, String level, int medal) {
        String medal_string = null;
        String pre_medal = null;

        if (medal == 0) {
            medal_string = "0";
        } else if (medal == 1) {
            medal_string = "1";
        } else if (medal == 2) {
            medal_string = "2";
        } else if (medal == 3) {
            medal_string = "3";
        }else if (medal == 4) {
            medal_string = "4";
        }

        // If several rounds matched, the last one would decide pre_medal; the default list holds
        // one per pack and level.
        for (FullRound object : mGameData.mFull.getFullRoundList()) {
            if ((object.getmPack().equals(pack)) && (object.getmLevel().equals(level))) {
                pre_medal = object.getmMedal();
            }
        }

        // A stored "3" and a new 1 pass the test and the medal becomes "1"; a new 3 against a
        // stored "1" leaves the round unchanged.
        if (Integer.parseInt(pre_medal) > medal){
            for (FullRound object : mGameData.mFull.getFullRoundList()) {
                if ((object.getmPack().equals(pack)) && (object.getmLevel().equals(level))) {
                    object.setmMedal(medal_string);
                    int round_num = ((Integer.parseInt(object.getmPack()) - 1) * 36) + Integer.parseInt(object.getmLevel());
                    try {
                        mJsonObject.getJSONObject(FULL).getJSONObject("round_" + round_num).put(MEDAL, medal_string);
                        writeRe();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    // 레벨 점수 세팅
    // 리턴값은 팩점수
    public int setLevelScore(String pack, String level, String cur_score) {
        // These stay -1 when the round or pack is not found, which changes the sums below.
        int preScore_level = -1;
        int preScore_pack = -1;
        // cur_score must be a decimal integer, or parseInt throws.
        int curScore = Integer.parseInt(cur_score);

        // 라운드 최고 기록 체크
        for( FullRound object : mGameData.mFull.getFullRoundList()) {
            if( object.getmPack().equals(pack) && object.getmLevel().equals(level)) {
                preScore_level = Integer.parseInt(object.getmScore());
            }
        }

        // 팩 기록 체크
        for( Pack_Score object : mGameData.mScore.getmPack()) {
            if( Integer.parseInt(pack) == object.getPack()) {
                preScore_pack = Integer.parseInt(object.getScore());
            }
        }

        // Only a strictly higher score is recorded. The pack score changes by the difference, so
        // it remains the sum of the level bests.
        if ( curScore > preScore_level ) { // 스코어 갱신
            // For example, a pack score of 300 with an old level best of 100 and a new score of
            // 150 becomes 300 - 100 + 150 = 350.
            preScore_pack = preScore_pack - preScore_level + curScore;

            // 팩스코어 디비에 저장
            try {
                mJsonObject.getJSONObject(SCORE).getJSONObject("pack_" + pack).put(SCORE, String.valueOf(preScore_pack));

                int round_num = ((Integer.parseInt(pack) - 1) * 36) + Integer.parseInt(level);
                mJsonObject.getJSONObject(FULL).getJSONObject("round_" + String.valueOf(round_num)).put(SCORE, String.valueOf(curScore));


                for (Pack_Score packScore : mGameData.mScore.getmPack()){
                    if (Integer.parseInt(pack) == packScore.getPack()){
                        packScore.Score = String.valueOf(preScore_pack);
                    }
                }

                for (FullRound round : mGameData.mFull.getFullRoundList()){
                    if (round.getmPack().equals(pack) && round.getmLevel().equals(level)){
                        round.setmScore(cur_score);
                    }
                }

                writeRe();

            } catch (JSONException e) {
            	e.printStackTrace();
            }

        }
        // Returns the pack score: updated when the level best improved, the stored value when it
        // did not, or -1 when the pack was not found and no update happened.
        return preScore_pack;
    }
    // 전체 스코어
    public int getTotalScore() {
        // Sums the stored score of every pack; each entry must parse as an int.
        int score = 0;


        for( Pack_Score object : mGameData.mScore.getmPack()) {
            score += Integer.parseInt(object.getScore());
        }

        return score;
    }
    // 에피소드 스코어
    public int getEpisodeScore(int episode_id) {
        // Returns the last matching pack's score, or 0 when no pack has that number.
        int score = 0;

        for (Pack_Score object : mGameData.mScore.getmPack()){
            if (object.getPack() == episode_id){
                score = Integer.parseInt(object.getScore());
            }
        }

        return score;
    }
    // 코인소비
    public void useCoin(int cost) {
        // Subtracts the cost with no lower bound and saves; isEnoughMoney checks the balance
        // before calling this.
        try {
            // The in-memory value is updated before the JSON put, so a JSONException leaves the
            // two copies different.
            int coin = mGameData.mCoin.getCoin() - cost;
            mGameData.mCoin.setCoin("" + coin);
            mJsonObject.getJSONObject(COIN).put(COIN, "" + coin);
        } catch (JSONException e) {
        	e.printStackTrace();
        }
        writeRe();
    }
    // 코인 가져오기
    public int getCoin() {
        // Reads the in-memory balance, which every coin method updates together with the JSON.
        return mGameData.mCoin.getCoin();
    }
    // 코인 증가(라운드 클리어)
    public boolean addCoin_round_clear(long cur_point, long pre_point) {
        // Awards 0.2% of the point gain, rounded toward zero by the int cast: a gain of 1000 gives
        // 2 coins, and a gain of 499 gives 0.998, so 0.
        int iCoin = (int) ((cur_point - pre_point) * 0.002);
        // A zero or negative gain awards nothing, skips the save and returns false.
        if ( iCoin > 0 ) { // 포인트가 증가 되었으면
            try {
                mGameData.mCoin.addCoin(iCoin);
                mJsonObject.getJSONObject(COIN).put(COIN, "" + mGameData.mCoin.getCoin());
            } catch (JSONException e) {
            	e.printStackTrace();
            }
            writeRe();
            return true;
        }
        return false;
    }
    // 코인 증가
    public void addCoin(int num) {
        // Adds the given number of coins in memory, copies the new balance into the JSON and
        // saves.
        try {
            mGameData.mCoin.addCoin(num);
            mJsonObject.getJSONObject(COIN).put(COIN, "" + mGameData.mCoin.getCoin());
        } catch (JSONException e) {
        	e.printStackTrace();
        }
        writeRe();
    }

    // 마우스 잡았을때
    public void killRat() {
        // The balance change itself happens in mCoin.killRat. This method only copies the
        // resulting balance into the JSON and saves.
        try {
            mGameData.mCoin.killRat();
            mJsonObject.getJSONObject(COIN).put(COIN, "" + mGameData.mCoin.getCoin());
        } catch (JSONException e) {
        	e.printStackTrace();
        }
        writeRe();
    }
    /**
     * Makes pack list slots 0–3 visible and sets pack_1..pack_4 to "true" in the JSON, then saves.
     * Round achieve flags are left unchanged, and the pack list must hold at least four entries.
     */
    public void setFullVersion() {


        // 4개 로테 오픈
        mGameData.mPack.getPack_list().get(0).setmVisible("true");
        mGameData.mPack.getPack_list().get(1).setmVisible("true");
        mGameData.mPack.getPack_list().get(2).setmVisible("true");
        mGameData.mPack.getPack_list().get(3).setmVisible("true");

        try {
            mJsonObject.getJSONObject(PACK).put("pack_1", "true");
            mJsonObject.getJSONObject(PACK).put("pack_2", "true");
            mJsonObject.getJSONObject(PACK).put("pack_3", "true");
            mJsonObject.getJSONObject(PACK).put("pack_4", "true");
        } catch (JSONException e) {
        	e.printStackTrace();
        }


        writeRe();
    }
}

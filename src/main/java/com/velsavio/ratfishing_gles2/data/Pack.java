/*
 * Lists pack visibility entries in the order ParsingGameData.parsePack_List adds them.
 */
package com.velsavio.ratfishing_gles2.data;

import java.util.ArrayList;

public class Pack {
	
	public ArrayList<Pack_Object> pack_list=new ArrayList<Pack_Object>();
	
	public ArrayList<Pack_Object> getPack_list(){
		return pack_list;
	}
	/**
	 * Sets mVisible to "true" on every entry whose pack_num matches. With no match, nothing
	 * changes.
	 */
	public void setVisible(int pack){
		for(Pack_Object object : pack_list){
			if(object.pack_num==pack){
				object.setmVisible("true");
			}
		}
	}

}

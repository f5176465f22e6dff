/*
 * Opens the shop or in-game pop-up dialog on the Android UI thread, replacing whatever dialog the
 * activity currently holds in its field. Every path follows the same sequence: if that field holds
 * a dialog that is showing, it is dismissed first, then a new dialog is built, stored in the same
 * field and shown. PopUp_shop chooses which PopUpDialog_shop constructor to use from
 * param_coin_value and from the activity's data adapter, while PopUp_game always uses the full
 * PopUpDialog constructor. Because the field is overwritten each time, it refers to the most
 * recently shown dialog.
 */
package com.velsavio.ratfishing_gles2.alert;

import com.velsavio.ratfishing.CustomLayoutGameActivity;
import com.velsavio.ratfishing.GameActivity;

public class PopUpHandler {
	/**
	 * Picks one of three dialog constructors: values 1 to 5 consult getVisibleEpisode_shop, values
	 * 6 to 10 consult getSolutionCount, and any other value goes straight to the full-argument
	 * dialog. The parameters are final so the anonymous Runnables can capture them.
	 */
	public static void PopUp_shop(final CustomLayoutGameActivity activity,final int type, final int remain_coin, final int coin_value, final String param_InApp_value, final int param_coin_value)
	{
		if(param_coin_value == 1 ||
				param_coin_value == 2 ||
				param_coin_value == 3 ||
				param_coin_value == 4 ||
				param_coin_value == 5 )
		{
			// This check runs on the calling thread before the Runnable is posted, whereas the 6
			// to 10 check below runs inside the Runnable on the UI thread.
			if(activity.mDataAdapter.getVisibleEpisode_shop(param_coin_value) == false)
			{
				activity.runOnUiThread(new Runnable(){		
					@Override
					public void run() 
					{
						// A dialog that is still showing is dismissed before the field is
						// overwritten, so the old one is not left on screen with no remaining
						// reference; a dialog that exists but is hidden is simply replaced.
						if(activity.mPopUpDialog_shop != null)
						{
							if(activity.mPopUpDialog_shop.isShowing())
							{
								activity.mPopUpDialog_shop.dismiss();
								activity.mPopUpDialog_shop = new PopUpDialog_shop(activity,type,remain_coin,coin_value, param_InApp_value, param_coin_value);
								activity.mPopUpDialog_shop.show();
							}
							else
							{
								activity.mPopUpDialog_shop = new PopUpDialog_shop(activity,type,remain_coin,coin_value, param_InApp_value, param_coin_value);
								activity.mPopUpDialog_shop.show();
							}
						}
						else
						{
							activity.mPopUpDialog_shop = new PopUpDialog_shop(activity,type,remain_coin,coin_value, param_InApp_value, param_coin_value);
							activity.mPopUpDialog_shop.show();
						}
					}
				});
			}	
			else
			{
				activity.runOnUiThread(new Runnable(){		
					@Override
					public void run() 
					{
						if(activity.mPopUpDialog_shop != null)
						{
							if(activity.mPopUpDialog_shop.isShowing())
							{
								activity.mPopUpDialog_shop.dismiss();
								// When getVisibleEpisode_shop returns true, the one-argument
								// constructor is used and the type, coin and in-app values are not
								// passed at all.
								activity.mPopUpDialog_shop = new PopUpDialog_shop(activity);
								activity.mPopUpDialog_shop.show();
							}
							else
							{
								activity.mPopUpDialog_shop = new PopUpDialog_shop(activity);
								activity.mPopUpDialog_shop.show();
							}
						}
						else
						{
							activity.mPopUpDialog_shop = new PopUpDialog_shop(activity);
							activity.mPopUpDialog_shop.show();
						}
					}
				});
			}
		}
		else
		{
			activity.runOnUiThread(new Runnable(){		
				@Override
				public void run() 
				{
					if( ( param_coin_value == 6 ||
							param_coin_value == 7 ||
							param_coin_value == 8 ||
							param_coin_value == 9 ||
							param_coin_value == 10 )  )
					{
						// Only a solution count of exactly -1 selects the two-argument constructor
						// with the fixed value 1; any other count, including 0, uses the
						// full-argument dialog. For example, param_coin_value 7 with count -1
						// yields new PopUpDialog_shop(activity, 1).
						if( activity.mDataAdapter.getSolutionCount() == -1 )
						{
							if(activity.mPopUpDialog_shop != null)
							{
								if(activity.mPopUpDialog_shop.isShowing())
								{
									activity.mPopUpDialog_shop.dismiss();
									activity.mPopUpDialog_shop = new PopUpDialog_shop(activity,1);
									activity.mPopUpDialog_shop.show();
								}
								else
								{
									activity.mPopUpDialog_shop = new PopUpDialog_shop(activity,1);
									activity.mPopUpDialog_shop.show();
								}
							}
							else
							{
								activity.mPopUpDialog_shop = new PopUpDialog_shop(activity,1);
								activity.mPopUpDialog_shop.show();
							}
						}
						else 
						{
							if(activity.mPopUpDialog_shop != null)
							{
								if(activity.mPopUpDialog_shop.isShowing())
								{
									activity.mPopUpDialog_shop.dismiss();
									activity.mPopUpDialog_shop = new PopUpDialog_shop(activity,type,remain_coin,coin_value, param_InApp_value, param_coin_value);
									activity.mPopUpDialog_shop.show();
								}
								else
								{
									activity.mPopUpDialog_shop = new PopUpDialog_shop(activity,type,remain_coin,coin_value, param_InApp_value, param_coin_value);
									activity.mPopUpDialog_shop.show();
								}
							}
							else
							{
								activity.mPopUpDialog_shop = new PopUpDialog_shop(activity,type,remain_coin,coin_value, param_InApp_value, param_coin_value);
								activity.mPopUpDialog_shop.show();
							}
						}
					}
					else
					{
						// Values outside 1 to 10, for example 0 or 11, reach this branch and get
						// the full-argument dialog.
						if(activity.mPopUpDialog_shop != null)
						{
							if(activity.mPopUpDialog_shop.isShowing())
							{
								activity.mPopUpDialog_shop.dismiss();
								activity.mPopUpDialog_shop = new PopUpDialog_shop(activity,type,remain_coin,coin_value, param_InApp_value, param_coin_value);
								activity.mPopUpDialog_shop.show();
							}
							else
							{
								activity.mPopUpDialog_shop = new PopUpDialog_shop(activity,type,remain_coin,coin_value, param_InApp_value, param_coin_value);
								activity.mPopUpDialog_shop.show();
							}
						}
						else
						{
							activity.mPopUpDialog_shop = new PopUpDialog_shop(activity,type,remain_coin,coin_value, param_InApp_value, param_coin_value);
							activity.mPopUpDialog_shop.show();
						}
					}
				}
			});
		}
		
	}
	
	/**
	 * Posts the same dismiss, replace and show sequence for the game dialog kept in mPopUpDialog,
	 * passing every argument to the constructor unchanged.
	 */
	public static void PopUp_game(final GameActivity activity,final int type, final int remain_count, final int remain_coin, final int coin_value, final int param_episode, final int param_level)
	{
		activity.runOnUiThread(new Runnable(){		
			@Override
			public void run() 
			{
				if(activity.mPopUpDialog != null)
				{
					if(activity.mPopUpDialog.isShowing())
					{
						activity.mPopUpDialog.dismiss();
						activity.mPopUpDialog= new PopUpDialog(activity, type,remain_count, remain_coin, coin_value, param_episode, param_level);
						activity.mPopUpDialog.show();
					}
					else
					{
						activity.mPopUpDialog= new PopUpDialog(activity, type,remain_count, remain_coin, coin_value, param_episode, param_level);
						activity.mPopUpDialog.show();
					}
				}
				else
				{
					activity.mPopUpDialog= new PopUpDialog(activity, type,remain_count, remain_coin, coin_value, param_episode, param_level);
					activity.mPopUpDialog.show();
				}
			}
		});
	}
	

}

package com.velsavio.ratfishing_gles2.data;

/**
 * Coin balance. The save keeps it as a decimal string; the parsing happens here.
 * No I/O: DataAdapter mirrors every change into the save.
 */
public class Coin {

	/**
	 * Coins given for one caught rat.
	 */
	public static final int RAT_REWARD = 10;

	private int coin;

	/**
	 * Sets the balance from its decimal string; NumberFormatException on anything else.
	 */
	public void setCoin(String coin) {
		this.coin = Integer.parseInt(coin);
	}

	public int getCoin() {
		return coin;
	}

	public void addCoin(int num) {
		coin += num;
	}

	/**
	 * Adds the reward for one caught rat.
	 */
	public void killRat() {
		coin += RAT_REWARD;
	}
}

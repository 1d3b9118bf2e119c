// Stand-in for the 1.10 server's org.bukkit.scoreboard.Score.
package org.bukkit.scoreboard;

public class Score {
	private int score;

	public int getScore() {
		return score;
	}

	public void setScore(int score) {
		this.score = score;
	}
}

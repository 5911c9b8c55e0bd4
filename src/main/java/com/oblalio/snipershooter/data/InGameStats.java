package com.oblalio.snipershooter.data;

public class InGameStats 
{
	// transient: Gson saves only the counts, not the GameData that made them.
	transient final GameData game;
	private int[] levelCounts;
	private int shots;
	private int hits;
	private int score;
	
	public InGameStats(GameData game) 
	{
		this.game = game;
		levelCounts = new int[GameData.LEVELS_PER_CHAPTER];
	}
	
	public int[] getLevelCounts()
	{
		return levelCounts;
	}
	
	/**
	 * level is 1-based, so 1 counts into slot 0. Values above LEVELS_PER_CHAPTER are ignored,
	 * and 0 or below throws.
	 */
	public void incrementLevelCount(int level)
	{
		if(level-1 < levelCounts.length)
		{
			levelCounts[level-1] = levelCounts[level-1] + 1;
		}
	}
	
	public int getShots() 
	{
		return shots;
	}
	public void addShots(int shots) 
	{
		this.shots += shots;
	}
	public int getHits() 
	{
		return hits;
	}
	public void addHits(int hits) 
	{
		this.hits += hits;
	}
	public int getScore() 
	{
		return score;
	}
	public void addScore(int score) 
	{
		this.score += score;
	}
	
	/**
	 * The percentage is truncated toward zero, e.g. 2 hits from 3 shots gives 66.
	 */
	public int getAccuracy()
	{
		return (int)((float)(hits * 100) / shots);
	}
	
	public int getTotalLevelCount()
	{
		int total = 0;
		for(int i=0; i < levelCounts.length; i++)
		{
			total += levelCounts[i];
		}
		return total;
	}

}

/*
 * Sums the exp amounts passed to addReward into one running total.
 */
package unnamed;

public class RewardPool {
	/** 奖励经验 */
	public int exp;

	public void addReward(int exp) {
		this.exp += exp;
	}
}

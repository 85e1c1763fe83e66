package unnamed;

/** The base of every item kind. */
public class Item {
	public String name;
	public String description;
	/** 价格 */
	public int price;
}

package unnamed;

/**
 * Stand-in for the game's item stack (host code, not rebuilt): an item, a count and a damage
 * value, compared by value so that recipes can be compared. A block's stack holds the block's item.
 */
public record yq(ww item, int count, int damage) {
	public yq(ww item, int count) {
		this(item, count, 0);
	}

	public yq(oe block, int count) {
		this(block, count, 0);
	}

	public yq(oe block, int count, int damage) {
		this(ww.e[block.bO], count, damage);
	}

	@Override
	public String toString() {
		return item + " count=" + count + " damage=" + damage;
	}
}

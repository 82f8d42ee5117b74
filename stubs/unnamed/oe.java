package unnamed;

/**
 * Stand-in for the game's block class (host code, not rebuilt). Each static field is a distinct
 * block with id bO; its item is ww.e[bO]. The ids are this stand-in's own.
 */
public class oe {
	public static final oe[] m = new oe[256];

	public static final oe
		A = new oe(1), G = new oe(2), H = new oe(3), L = new oe(4), M = new oe(5), O = new oe(6),
		S = new oe(7), V = new oe(8), W = new oe(9), Y = new oe(10), Z = new oe(11), aD = new oe(12),
		aH = new oe(13), aI = new oe(14), aJ = new oe(15), aL = new oe(16), aT = new oe(17), aV = new oe(18),
		aW = new oe(19), aX = new oe(20), aY = new oe(21), aZ = new oe(22), aa = new oe(23), ad = new oe(24),
		af = new oe(25), ag = new oe(26), ah = new oe(27), ai = new oe(28), am = new oe(29), an = new oe(30),
		ap = new oe(31), aq = new oe(32), ar = new oe(33), at = new oe(34), bA = new oe(35), bB = new oe(36),
		bb = new oe(37), bc = new oe(38), be = new oe(39), bf = new oe(40), bh = new oe(41), bo = new oe(42),
		br = new oe(43), bt = new oe(44), bw = new oe(45), bx = new oe(46), by = new oe(47), bz = new oe(48),
		v = new oe(49), w = new oe(50), x = new oe(51), y = new oe(52), z = new oe(53);

	public final int bO;

	public oe(int id) {
		bO = id;
		m[id] = this;
		new ww(id - 256); // the block's item, at ww.e[id]
	}

	@Override
	public String toString() {
		return "id=" + bO;
	}
}

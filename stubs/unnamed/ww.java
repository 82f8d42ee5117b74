package unnamed;

/**
 * Stand-in for the game's item class (host code, not rebuilt). Each static field is a distinct
 * item; the ids are this stand-in's own and do not mirror the game's item table.
 */
public class ww {
	public static final ww[] e = new ww[32000];

	public static final ww
		A = new ww(0), B = new ww(1), C = new ww(2), D = new ww(3), G = new ww(4), H = new ww(5),
		I = new ww(6), J = new ww(7), K = new ww(8), L = new ww(9), M = new ww(10), N = new ww(11),
		O = new ww(12), P = new ww(13), Q = new ww(14), R = new ww(15), S = new ww(16), T = new ww(17),
		U = new ww(18), V = new ww(19), W = new ww(20), X = new ww(21), Y = new ww(22), Z = new ww(23),
		aC = new ww(24), aF = new ww(25), aG = new ww(26), aH = new ww(27), aI = new ww(28), aK = new ww(29),
		aL = new ww(30), aM = new ww(31), aN = new ww(32), aO = new ww(33), aP = new ww(34), aT = new ww(35),
		aU = new ww(36), aV = new ww(37), aW = new ww(38), aX = new ww(39), aY = new ww(40), aa = new ww(41),
		ab = new ww(42), ac = new ww(43), ad = new ww(44), ae = new ww(45), af = new ww(46), ag = new ww(47),
		ah = new ww(48), ai = new ww(49), aj = new ww(50), ak = new ww(51), al = new ww(52), am = new ww(53),
		an = new ww(54), ao = new ww(55), ap = new ww(56), aq = new ww(57), ar = new ww(58), aw = new ww(59),
		ax = new ww(60), ay = new ww(61), az = new ww(62), be = new ww(63), bf = new ww(64), bg = new ww(65),
		bh = new ww(66), bi = new ww(67), bj = new ww(68), bk = new ww(69), bl = new ww(70), bm = new ww(71),
		bn = new ww(72), bo = new ww(73), bp = new ww(74), br = new ww(75), bt = new ww(76), bu = new ww(77),
		bw = new ww(78), f = new ww(79), g = new ww(80), h = new ww(81), j = new ww(82), l = new ww(83),
		m = new ww(84), n = new ww(85), o = new ww(86), p = new ww(87), q = new ww(88), r = new ww(89),
		s = new ww(90), t = new ww(91), u = new ww(92), v = new ww(93), w = new ww(94), x = new ww(95),
		y = new ww(96), z = new ww(97);

	public final int id;
	ww container;

	/** Item ids are shifted by 256 past the block ids, so the item lands at e[256 + i]. */
	public ww(int i) {
		id = 256 + i;
		e[id] = this;
	}

	/** Whether the item has a container item. */
	public boolean m() {
		return container != null;
	}

	/** The container item, or null. */
	public ww l() {
		return container;
	}

	@Override
	public String toString() {
		return "id=" + id;
	}
}

package eltabex.domain;

/** A mesh: the box FDS computes in */
public class Grid extends PyroObject
{
	private final Box d_bounds;
	
	/**
	 * The bounds are kept as given, not copied.
	 */
	public Grid(String name, Box bounds) {
		super(name);
		d_bounds = bounds;
	}
	
	public Box getBounds() { return d_bounds; }
}

package eltabex.domain.geom;

/** A hole cut out of the obstructions it overlaps */
public interface IHole extends IObstruction {}

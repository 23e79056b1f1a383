package eltabex.domain.geom;

/** A solid obstruction; FDS gives each its OBST indices */
public interface IObstruction extends IModelObj {}

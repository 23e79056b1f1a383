package eltabex.mv.displays;

/** The clipping planes of a view; this part of the program has no views to clip */
public class ClippingManager {}

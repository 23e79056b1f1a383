package eltabex.domain.rasterization;

/** Snaps geometry to the FDS meshes' cells; this part of the program has no rasterization */
public class FDSRasterization {}

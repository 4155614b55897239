// Stand-in for the org.colos.ejs.library library: only the members this project calls.
package org.colos.ejs.library;

/**
 * The model of a simulation: its variables and how they evolve.
 */
public abstract class Model {
  /** Sets every variable to its initial value. */
  public abstract void _resetModel();

  /** Advances the model by one step. */
  public abstract void _step();

  /** Computes again what follows from the variables, after a change made from outside. */
  public abstract void _update();
}

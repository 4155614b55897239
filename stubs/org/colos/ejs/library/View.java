// Stand-in for the org.colos.ejs.library library: only the members this project calls.
package org.colos.ejs.library;

/**
 * The view of a simulation, as the simulation sees it.
 */
public interface View {
  /** Shows the model's current values. */
  void update();

  /** Brings the view back to its initial settings. */
  void reset();
}

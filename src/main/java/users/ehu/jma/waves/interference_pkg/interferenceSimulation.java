package users.ehu.jma.waves.interference_pkg;

import org.colos.ejs.library.Simulation;

/**
 * interferenceSimulation joins the model and the view
 * and runs the model in time
 */

class interferenceSimulation extends Simulation {

  public interferenceSimulation(interference _model) {
    // The view's constructor asks getModel() for the model, so it is set first.
    setModel(_model);
    setView(new interferenceView(this, null, null));
    // Sets the initial values and allocates space, diagram and the averages; until then they are
    // null.
    reset();
  }

}

// Stand-in for the org.colos.ejs.library library: only the members this project calls.
package org.colos.ejs.library;

import javax.swing.Timer;

/**
 * Joins a model and its view and runs the model in time: while playing, a timer makes one model
 * step and one view update per tick, on the event dispatch thread.
 */
public class Simulation {
  private Model model;
  private View view;
  private final Timer timer = new Timer(40, e -> step());

  public Model getModel() { return model; }

  public void setModel(Model model) { this.model = model; }

  public void setView(View view) { this.view = view; }

  public boolean isPlaying() { return timer.isRunning(); }

  public boolean isPaused() { return !timer.isRunning(); }

  public void play() { timer.start(); }

  public void pause() { timer.stop(); }

  public void step() {
    model._step();
    view.update();
  }

  /** Pauses and brings the model and the view back to their initial state. */
  public void reset() {
    pause();
    model._resetModel();
    view.reset();
    view.update();
  }

  /** Called after an action of the view has changed the model. */
  public void updateAfterModelAction() {
    model._update();
    view.update();
  }
}

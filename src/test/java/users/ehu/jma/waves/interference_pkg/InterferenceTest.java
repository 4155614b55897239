/*
 * Builds the whole program on the event dispatch thread, then drives it through its Swing fields
 * and buttons as a user would and checks the model's fields and the view's elements. Each test
 * gets a fresh model, whose constructor creates the simulation and the view, and ends with the
 * timer paused and the window disposed. Edits go through enter, which sets the text and posts
 * Enter, and clicks go through doClick. Every Swing access runs inside invokeAndWait, so the test
 * reads the model only after the event thread has finished with it.
 */
package users.ehu.jma.waves.interference_pkg;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;
import java.util.Arrays;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Drives the program through its window, as a user does.
 */
public class InterferenceTest {
  private interference model;
  private interferenceView view;

  @Before
  public void start() throws Exception {
    // invokeAndWait returns only after the constructor has run, so model is set before the next
    // line reads its view.
    edt(() -> model = new interference());
    view = model._view;
  }

  @After
  public void stop() throws Exception {
    edt(() -> {
      // Pausing stops the timer, so no tick steps the model after its window is gone.
      model._simulation.pause();
      ((JFrame) view.Main).dispose();
    });
  }

  /**
   * Blocks until the code has run; an exception inside comes back wrapped in
   * InvocationTargetException.
   */
  private static void edt(Runnable code) throws Exception { SwingUtilities.invokeAndWait(code); }

  private static void enter(JTextField field, String text) throws Exception {
    edt(() -> {
      field.setText(text);
      // Fires the field's action listeners just as pressing Enter does.
      field.postActionEvent();
    });
  }

  private static void click(JButton button, int times) throws Exception {
    // Each click is its own invokeAndWait, so each step ends before the next press.
    for (int i = 0; i < times; i++) edt(() -> button.doClick(0));
  }

  /** (max - min) / (max + min) of the screen intensity. */
  private static double contrast(double[] intensity) {
    double max = Arrays.stream(intensity).max().getAsDouble(), min = Arrays.stream(intensity).min().getAsDouble();
    // Maximum 4 and minimum 0 give 1; a flat screen gives 0.
    return (max - min) / (max + min);
  }

  @Test
  public void startsPausedWithTheFieldOfTimeZero() {
    JFrame frame = (JFrame) view.Main;
    assertTrue(frame.isShowing());
    assertEquals("Interference", frame.getTitle());
    assertEquals(15, view.Controls.getComponentCount());
    assertEquals("A1 = 1", view.am1.getText());
    assertEquals("play", view.startButton.getText());
    assertTrue(model._simulation.isPaused());
    assertEquals(0, model.t, 0);
    // With dx = 0.1, cell [0][50] is (0, 0): rho = 1.5 for both sources, psi = 2 cos(3π) = -2, and
    // psi² = 4.
    assertEquals(4, model.space[0][50], 1e-9); // both sources in phase on the axis, at t = 0
  }

  @Test
  public void playsAndPauses() throws Exception {
    click(view.startButton, 1);
    // Leaves the 40 ms timer time to tick; the empty edt then waits for pending events.
    Thread.sleep(300);
    edt(() -> { });
    assertTrue(model.t > 0);
    assertEquals("pause", view.startButton.getText());
    click(view.startButton, 1);
    double t = model.t;
    Thread.sleep(200);
    edt(() -> { });
    assertEquals(t, model.t, 0);
    assertEquals("play", view.startButton.getText());
  }

  @Test
  public void stepAdvancesTheFieldAndTheScreen() throws Exception {
    // A deep copy, since _update overwrites space in place.
    double[][] before = Arrays.stream(model.space).map(double[]::clone).toArray(double[][]::new);
    click(view.stepButton, 1);
    assertEquals(model.dt, model.t, 0);
    assertFalse(Arrays.deepEquals(before, model.space));
    // The screen is the last grid column, x = d.
    assertArrayEquals(model.space[model.n - 1], model.diagram[0], 0);
    assertArrayEquals(model.space[model.n - 1], model.diagram[1], 0);
  }

  @Test
  public void resetBringsBackTheInitialState() throws Exception {
    enter(view.am1, "A1 = 3");
    enter(view.a, "a = 5");
    click(view.stepButton, 2);
    click(view.startButton, 1);
    click(view.resetButton, 1);
    assertTrue(model._simulation.isPaused());
    assertEquals(0, model.t, 0);
    assertEquals(1, model.am1, 0);
    assertEquals(3, model.a, 0);
    assertEquals("A1 = 1", view.am1.getText());
    // 1.5 is a/2 for the reset value a = 3.
    assertEquals(1.5, view.Source1.y, 0);
  }

  @Test
  public void enteredAmplitudeChangesTheFieldAndBadEntriesChangeNothing() throws Exception {
    // With am2 = 0 and t = 0, only am1 cos(k1 rho1) is left.
    enter(view.am2, "A2 = 0");
    assertEquals(0, model.am2, 0);
    // Cell [30][70] lies at x = 3, y = 2.
    double x = 30 * model.dx, y = -model.d / 2 + 70 * model.dy;
    double phase1 = model.k1 * Math.hypot(x, y - model.a2);
    assertEquals(Math.pow(model.am1 * Math.cos(phase1), 2), model.space[30][70], 1e-9);
    // Both entries throw NumberFormatException, so the field shows its current value again.
    for (String entry : new String[] {"", "A2 = two"}) {
      enter(view.am2, entry);
      assertEquals(0, model.am2, 0);
      assertEquals("A2 = 0", view.am2.getText());
    }
    // Without '=', indexOf gives -1 and the whole text is parsed.
    enter(view.am2, "0.5");
    assertEquals(0.5, model.am2, 0);
  }

  @Test
  public void sourceDistanceMovesBothSources() throws Exception {
    enter(view.a, "a = 4");
    assertEquals(2, view.Source1.y, 0);
    assertEquals(-2, view.Source2.y, 0);
  }

  @Test
  public void averagesTheLastAvNScreenIntensitiesUntilAnEdit() throws Exception {
    enter(view.avN, "average = 0");
    // The avN action clamps the entry to [1, avMax].
    assertEquals(1, model.avN);
    enter(view.avN, "average = 5");
    double[][] screens = new double[7][];
    for (int s = 0; s < 7; s++) {
      // avCur wraps after the fifth step, setting avDone.
      assertEquals(s >= 5, model.avDone);
      click(view.stepButton, 1);
      screens[s] = model.diagram[0].clone();
    }
    for (int j = 0; j < model.n; j++) {
      double sum = 0;
      // After 7 steps the 5 rows hold steps 3 to 7.
      for (int s = 2; s < 7; s++) sum += screens[s][j];
      assertEquals(sum / 5, model.avDiagram[0][j], 1e-9);
    }
    assertTrue(view.Averaged.visible);
    enter(view.Velocity, "v = 2");
    // The velocity edit restarts the average.
    assertFalse(model.avDone);
    assertFalse(view.Averaged.visible);
  }

  @Test
  public void randomChangesThePhaseEveryRandomSteps() throws Exception {
    // With random = 1, iter % 1 is 0 on every step.
    enter(view.random, "random = 1");
    for (int s = 0; s < 3; s++) {
      double phase = model.phase;
      click(view.stepButton, 1);
      assertNotEquals(phase, model.phase, 0);
      assertEquals(model.phase * 2 * Math.PI / 360, model.f, 1e-12);
    }
  }

  @Test
  public void sourceRadiusPulsatesStaysFixedOrHidesAndClosingExits() throws Exception {
    // k1 v t = 2π · 0.25, so cos is 0 and r1 = 0.3 · 1 / 2 = 0.15.
    click(view.stepButton, 5); // a quarter period
    assertEquals(0.15, view.Source1.sizex, 1e-9);
    assertEquals(0.15, view.Source2.sizey, 1e-9);
    // A negative r shows both sources at the fixed radius -r.
    enter(view.r, "r = -0.4");
    assertEquals(0.4, view.Source1.sizey, 0);
    assertEquals(0.4, view.Source2.sizex, 0);
    enter(view.r, "r = 0");
    assertEquals(0, view.Source1.sizex, 0);
    assertEquals(JFrame.EXIT_ON_CLOSE, ((JFrame) view.Main).getDefaultCloseOperation());
  }

  @Test
  public void coherentSourcesMakeFringesThatRandomPhaseBlurs() throws Exception {
    // Twenty steps of 0.05 cover t = 0 to 1; the 20 samples of 4cos² average to 2.
    click(view.stepButton, 20); // a period: on the axis the mean of 4 am² cos² is 2 am²
    assertEquals(2, model.avDiagram[0][50], 1e-9);
    double coherent = contrast(model.avDiagram[0]);
    enter(view.phase, "180");
    click(view.stepButton, 20);
    // With f = π the two waves cancel on the axis.
    assertEquals(0, model.avDiagram[0][50], 1e-9);
    enter(view.phase, "0");
    enter(view.avN, "100");
    enter(view.random, "1");
    // The phase jumps on each of 100 steps, washing out the fringes.
    click(view.stepButton, 100);
    assertTrue(contrast(model.avDiagram[0]) < 0.7 * coherent);
  }

  @Test
  public void typedValueIsKeptUntilEntered() throws Exception {
    enter(view.random, "random = 1");
    edt(() -> {
      view.phase.setText("90");
      // The typed '0' makes "900" and blocks the field's variable, so later updates keep the text.
      view.phase.dispatchEvent(new KeyEvent(view.phase, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, '0'));
    });
    click(view.stepButton, 2);
    assertEquals("900", view.phase.getText());
    edt(view.phase::postActionEvent);
    assertEquals(900, model.phase, 0);
  }
}

/* Stand-in for the runtime's ODESolverInterpolator: a solver that steps its ODE's own state. */
package org.opensourcephysics.numerics;

public interface ODESolverInterpolator {
  ODE getODE();

  void setStepSize(double stepSize);

  double getInternalStepSize();

  /** Advances the ODE's state by one step of the step size; returns the step taken. */
  double step();
}

package unnamed;

/** Simulation of a spring's motion. */
public final class SpringSimulation {

  /** Natural frequency, the square root of the spring's stiffness. */
  public double naturalFrequency;
  /**
   * Picks the solution branch below: above 1 is over damped, exactly 1 critically damped,
   * otherwise under damped.
   */
  public double dampingRatio;

  public double initialPosition;
  public double initialVelocity;
  // The final or equilibrium position.
  public double finalPosition;

  // Natural (un-damped) frequency * sqrt(abs(1-dampingRatio^2)). Used for under damping.
  public double dampedFrequency;

  // Only valid for over damping when the ball is non oscillating.
  public double dampedRootNegative;

  // Only valid for over damping when the ball is non oscillating.
  public double dampedRootPositive;

  /**
   * Set once the roots or damped frequency for the current ratio are computed; setStiffness clears
   * it so they are recomputed on the next update.
   */
  public boolean started;

  /**
   * The same instance is filled and returned on every update, so callers must copy any values they
   * keep.
   */
  public final AnimationDriver.MotionState outputVector;

  public SpringSimulation() {
    // Default stiffness 1500 gives a natural frequency of about 38.73.
    this.naturalFrequency = Math.sqrt(1500.0);
    this.dampingRatio = 0.5;
    started = false;
    // Double.MAX_VALUE marks the final position as unset; updatePosition returns null while it
    // stays unset.
    finalPosition = Double.MAX_VALUE;
    outputVector = new AnimationDriver.MotionState();
  }

  /**
   * Constructs a spring simulation with the final position this spring is attached to. All the other
   * parameters are set to default values.
   */
  public SpringSimulation(float finalPosition) {
    this.naturalFrequency = Math.sqrt(1500.0);
    this.dampingRatio = 0.5;
    started = false;
    this.finalPosition = finalPosition;
    outputVector = new AnimationDriver.MotionState();
  }

  /**
   * Sets the stiffness of the spring for this spring simulation.
   * <p>
   * Note that stiffness quantity has to be positive.
   *
   * @param stiffness stiffness of the spring
   */
  public final void setStiffness(float stiffness) {
    // Zero or negative stiffness is logged and ignored, so the previous frequency stays in effect.
    if (stiffness <= 0) {
      Logs.b("Spring stiffness constant must be positive.");
      return;
    }
    this.naturalFrequency = Math.sqrt(stiffness);
    // Forces the roots or damped frequency to be recomputed from the new frequency.
    started = false;
  }

  /**
   * Advances the spring by timeElapsed milliseconds and returns the absolute position and
   * velocity. The first argument is treated as an absolute position, since finalPosition is
   * subtracted from it.
   */
  public final AnimationDriver.MotionState updatePosition(double lastDisplacementFromEquilibrium, double lastVelocity, long timeElapsed) {
    if (!started) {
      if (finalPosition == Double.MAX_VALUE) {
        Logger2.d("Error: Final position of the spring must be set before the animation "
                + "starts");
        return null;
      }
      if (dampingRatio > 1) {
        // Example: ratio 1.25 and frequency 10 give sqrt(0.5625) = 0.75, so the roots are -12.5 -
        // 7.5 = -20 and -12.5 + 7.5 = -5.
        dampedRootNegative =
                -dampingRatio * naturalFrequency
                        - naturalFrequency * Math.sqrt(dampingRatio * dampingRatio - 1);
        dampedRootPositive =
                -dampingRatio * naturalFrequency
                        + naturalFrequency * Math.sqrt(dampingRatio * dampingRatio - 1);
      } else if (dampingRatio >= 0 && dampingRatio < 1) {
        // Example: with the defaults (ratio 0.5, frequency about 38.73), this is 38.73 * 0.866,
        // about 33.54.
        dampedFrequency = naturalFrequency * Math.sqrt(1 - dampingRatio * dampingRatio);
      }
      started = true;
    }

    // convert elapsed time to seconds
    double deltaT = timeElapsed / 1000.0;
    // initial position of the spring with respect to a final position of the spring

    double x0 = lastDisplacementFromEquilibrium - finalPosition;
    double position;
    double velocity;
    // Same branch test as the setup, so the values read here were computed for this ratio.
    if (dampingRatio > 1) {
      // Chosen so that A + B = x0 and A * r+ + B * r- = lastVelocity, which matches the starting
      // position and velocity.
      double coeffA = (-lastVelocity + x0 * dampedRootNegative) / (dampedRootNegative
              - dampedRootPositive);
      double coeffB = x0 - coeffA;
      position = coeffA * Math.pow(Math.E, dampedRootPositive * deltaT)
              + coeffB * Math.pow(Math.E, dampedRootNegative * deltaT);
      velocity =
              coeffA
                      * dampedRootPositive
                      * Math.pow(Math.E, dampedRootPositive * deltaT)
                      + coeffB
                      * dampedRootNegative
                      * Math.pow(Math.E, dampedRootNegative * deltaT);
    } else if (dampingRatio == 1) {
      double coeffA = x0;
      // With x(t) = (A + B t) e^(-w t), the derivative at t = 0 is B - w A, which equals
      // lastVelocity.
      double coeffB = lastVelocity + naturalFrequency * x0;
      position = (coeffA + coeffB * deltaT) * Math.pow(Math.E, -naturalFrequency * deltaT);
      velocity =
              (coeffA + coeffB * deltaT) * (Math.pow(Math.E, -naturalFrequency * deltaT))
                      * (-naturalFrequency)
                      + coeffB * (Math.pow(Math.E, -naturalFrequency * deltaT));
    } else {
      double dampedAngularFreq = dampedFrequency;
      double coeffA = x0;
      // This B makes the derivative at t = 0 equal lastVelocity.
      double coeffB =
              (lastVelocity + dampingRatio * naturalFrequency * x0) / dampedAngularFreq;
      position =
              (Math.pow(Math.E, -dampingRatio * naturalFrequency * deltaT))
                      * (coeffA * Math.cos(dampedAngularFreq * deltaT)
                      + coeffB * Math.sin(dampedAngularFreq * deltaT));
      // The first term is the derivative of the decay envelope, written using the already computed
      // position.
      velocity =
              -naturalFrequency
                      * position
                      * dampingRatio
                      + (Math.pow(Math.E, -dampingRatio * naturalFrequency * deltaT))
                      * (-dampedAngularFreq * coeffA * Math.sin(dampedAngularFreq * deltaT)
                      + dampedAngularFreq * coeffB * Math.cos(dampedAngularFreq * deltaT));
    }

    // Converts back from equilibrium-relative to absolute, then narrows to float.
    outputVector.position = (float) (position + finalPosition);
    outputVector.velocity = (float) velocity;
    return outputVector;
  }
}

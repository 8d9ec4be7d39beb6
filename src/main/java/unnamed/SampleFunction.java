package unnamed;

public final class SampleFunction implements DoubleMapper {
  public final ColorSpaceInfo source;

  public SampleFunction(ColorSpaceInfo source) {
    this.source = source;
  }

  @Override
  public final double transform(double value) {
    // Reading the table makes sure HdrColorSpaces is initialized.
    float[] table = HdrColorSpaces.table;
    return HdrColorSpaces.transform(source, value);
  }
}

package caltatro.petroldiesel.fuelprice.compare

/** The fuel a CompareAdapter compares. */
enum class FuelType {
    PETROL,
    DIESEL
}

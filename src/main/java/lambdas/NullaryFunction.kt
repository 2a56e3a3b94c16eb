package lambdas

typealias NullaryFunction<R> = () -> R

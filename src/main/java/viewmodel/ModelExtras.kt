package viewmodel

// Extra values handed to a model factory along with the model class.
open class ModelExtras

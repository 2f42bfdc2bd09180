// Stand-in for the lifecycle library's minified name of ViewModel.
package androidx.lifecycle

typealias Q_2 = ViewModel

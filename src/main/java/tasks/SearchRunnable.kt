package tasks

typealias SearchRunnable = app.tasks.SearchRunnable

package com.app.tortanex.ui.discover.browse
